/*
 * Wraps a ProtocolLib container for the server's tab-complete packet. It reads and writes the
 * packet's first int field as the transaction id and its first brigadier Suggestions field as the
 * suggestion list.
 */
package me.Entity303.AntiPluginLookUp.Packets;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;
import com.mojang.brigadier.suggestion.Suggestions;

public class WrapperPlayServerTabComplete extends AbstractPacket {
    /**
     * The packet ID associated with this packet.
     */
public static final PacketType TYPE = PacketType.Play.Server.TAB_COMPLETE;

public WrapperPlayServerTabComplete(PacketContainer packet) {
        super(packet, TYPE);
    }

public int getTransactionId(){
        return handle.getIntegers().read(0);
    }

public void setSuggestions(Suggestions value){
        handle.getSpecificModifier(Suggestions.class).write(0,value);
    }

public void setTransactionId(int value){
        handle.getIntegers().write(0,value);
    }

public Suggestions getSuggestions(){
        return handle.getSpecificModifier(Suggestions.class).read(0);
    }

public WrapperPlayServerTabComplete(){
        super(new PacketContainer(TYPE), TYPE);
        // Filling every field with defaults gives a freshly created packet usable values before
        // any setter is called.
        handle.getModifier().writeDefaults();
    }


}
