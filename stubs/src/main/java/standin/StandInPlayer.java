// Stand-in: a player as CraftBukkit and the Minecraft server hold it, shared by each version's
// CraftPlayer. Its connection has a real netty pipeline: "decoder", then the server's own packet
// handling at the end.
package standin;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandSendEvent;

public class StandInPlayer implements Player {
    public final Connection playerConnection = new Connection();
    final Set<String> permissions = new HashSet<>();
    String world;
    private StandInServer server;
    private String name;

    void init(StandInServer server, String name, String world) {
        this.server = server;
        this.name = name;
        this.world = world;
        playerConnection.channel.pipeline().addLast("decoder", new ChannelInboundHandlerAdapter());
        playerConnection.channel.pipeline().addLast("packet_handler", new ChannelInboundHandlerAdapter() {
            @Override
            public void channelRead(ChannelHandlerContext ctx, Object msg) {
                server.out.println("server completes " + ((TabRequest) msg).a() + " for " + name);
            }
        });
    }

    /** The Minecraft server's player; in the stand-in, the same object. */
    public StandInPlayer getHandle() {
        return this;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public World getWorld() {
        String current = world;
        return () -> current;
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        server.out.println(name + " <- message " + message);
    }

    @Override
    public void updateCommands() {
        PlayerCommandSendEvent event = new PlayerCommandSendEvent(this, new ArrayList<>(StandInServer.COMMANDS));
        server.getPluginManager().callEvent(event);
        server.out.println(name + " <- commands " + event.getCommands());
    }

    /** The player's connection; in the stand-in it is its own network manager too, so a() gives itself. */
    public class Connection {
        public final EmbeddedChannel channel = new EmbeddedChannel();

        public Connection a() {
            return this;
        }

        public void sendPacket(Object packet) {
            List<String> texts = packet instanceof LegacyTabReply ? ((LegacyTabReply) packet).texts() : ((BrigadierTabReply) packet).texts();
            server.out.println(name + " <- tab " + texts);
        }
    }
}
