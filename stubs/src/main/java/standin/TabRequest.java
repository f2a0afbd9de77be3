// Stand-in: the Minecraft server's client tab-complete packet, shared by each version's
// PacketPlayInTabComplete; a() is the text the player typed.
package standin;

public class TabRequest {
    String a;

    /**
     * Null unless set in-package; the server packet decodes it from client data.
     */
    public String a() {
        return a;
    }
}
