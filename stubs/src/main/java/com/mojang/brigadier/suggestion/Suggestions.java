// Stand-in for Brigadier's Suggestions: the texts a 1.13+ tab-complete reply offers.
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
    private final List<String> texts;

    Suggestions(List<String> texts) {
        this.texts = texts;
    }

    /** The offered texts; the stand-in server prints them. */
    public List<String> getTexts() {
        return texts;
    }
}
