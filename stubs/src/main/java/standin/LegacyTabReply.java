// Stand-in: the Minecraft server's tab-complete reply before 1.13, a String array; each version's
// PacketPlayOutTabComplete up to 1.12 extends it.
package standin;

import java.util.Arrays;
import java.util.List;

public class LegacyTabReply {
    private String[] a;

    protected LegacyTabReply() {
    }

    protected LegacyTabReply(String[] a) {
        this.a = a;
    }

    List<String> texts() {
        return Arrays.asList(a);
    }
}
