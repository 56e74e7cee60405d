/*
 * Holds a player's liked, disliked and allergy category ids as immutable lists, with a codec that
 * allows at most 16 ids per list.
 */
package com.example.fueltraits.taste;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

public record TasteProfile(List<String> likes, List<String> dislikes, List<String> allergies) {
  public static final TasteProfile EMPTY = new TasteProfile(List.of(), List.of(), List.of());
  public static final Codec<TasteProfile> CODEC = RecordCodecBuilder.create(i -> i
      .group(Codec.STRING.listOf(0, 16).fieldOf("likes").forGetter(TasteProfile::likes),
          Codec.STRING.listOf(0, 16).fieldOf("dislikes").forGetter(TasteProfile::dislikes),
          Codec.STRING.listOf(0, 16).fieldOf("allergies")
              .forGetter(TasteProfile::allergies))
      .apply(i, TasteProfile::new));

  /**
   * List.copyOf makes each list unmodifiable and rejects null lists or null elements.
   */
  public TasteProfile {
    likes = List.copyOf(likes);
    dislikes = List.copyOf(dislikes);
    allergies = List.copyOf(allergies);
  }

  /**
   * Produces an order-insensitive key by sorting each list first. For example, likes [b, a] and
   * likes [a, b], with nothing else, both give [a, b]/[]/[].
   */
  public String signature() {
    return likes.stream().sorted().toList() + "/" + dislikes.stream().sorted().toList() +
        "/" + allergies.stream().sorted().toList();
  }
}
