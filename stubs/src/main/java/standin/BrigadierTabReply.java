// Stand-in: the Minecraft server's tab-complete reply from 1.13, a transaction id and Brigadier
// Suggestions; each version's PacketPlayOutTabComplete from 1.13 extends it.
package standin;

import com.mojang.brigadier.suggestion.Suggestions;

import java.util.List;

public class BrigadierTabReply {
    private int a;
    private Suggestions b;

    protected BrigadierTabReply() {
    }

    protected BrigadierTabReply(int a, Suggestions b) {
        this.a = a;
        this.b = b;
    }

    List<String> texts() {
        return b.getTexts();
    }
}
