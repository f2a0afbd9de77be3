// Stand-in for Brigadier's SuggestionsBuilder: collects texts; build() drops repeats and sorts them
// ignoring case, as Brigadier does. The input and start are not used by the stand-in.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SuggestionsBuilder {
    private final List<String> texts = new ArrayList<>();

    public SuggestionsBuilder(String input, int start) {
    }

    public SuggestionsBuilder suggest(String text) {
        texts.add(text);
        return this;
    }

    public Suggestions build() {
        return new Suggestions(texts.stream().distinct().sorted(String.CASE_INSENSITIVE_ORDER).collect(Collectors.toList()));
    }
}
