// Stand-in for Brigadier's SuggestionsBuilder.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public record SuggestionsBuilder(String getRemaining, List<String> suggestions) {
    public SuggestionsBuilder(String remaining) {
        this(remaining, new ArrayList<>());
    }

    public SuggestionsBuilder suggest(String text) {
        // Keeps a text equal to the remaining input, which Brigadier skips.
        suggestions.add(text);
        return this;
    }

    public CompletableFuture<List<String>> buildFuture() {
        return CompletableFuture.completedFuture(suggestions);
    }
}
