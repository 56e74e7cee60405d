/*
 * Turns the outcome of eating into advancement progress for a server player. discoveries maps a
 * taste result to a set of kinds. afterEating grants each kind's own advancement and, for every
 * kind except BAD_ROMANCE, a matching criterion on the shared taste journey advancement.
 */
package com.example.fueltraits.taste;

import com.example.fueltraits.FuelTraitsMod;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.class_167;
import net.minecraft.class_178;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8779;

public final class TasteAdvancements {
  public enum Discovery {
    LIKED("taste_liked", "liked"), DISLIKED("taste_disliked", "disliked"), ALLERGY("taste_allergy",
        "allergy"), BAD_ROMANCE("bad_romance", null);

    private final class_2960 advancement;
    private final String journeyCriterion;

    Discovery(String path, String journeyCriterion) {
      advancement = FuelTraitsMod.id("culinary/" + path);
      this.journeyCriterion = journeyCriterion;
    }
  }

  private static final class_2960 JOURNEY = FuelTraitsMod.id("culinary/taste_journey");

  private TasteAdvancements() {
  }

  public static Set<Discovery> discoveries(TasteRules.Result result) {
    EnumSet<Discovery> discoveries = EnumSet.noneOf(Discovery.class);
    // Changes within 1.0E-6 of zero count as neutral, so tiny rounding noise grants neither LIKED
    // nor DISLIKED. BAD_ROMANCE needs a positive change together with at least one allergen.
    if (result.change() > 1.0E-6)
      discoveries.add(Discovery.LIKED);
    if (result.change() < -1.0E-6)
      discoveries.add(Discovery.DISLIKED);
    if (!result.allergens().isEmpty())
      discoveries.add(Discovery.ALLERGY);
    if (discoveries.contains(Discovery.LIKED) && discoveries.contains(Discovery.ALLERGY))
      discoveries.add(Discovery.BAD_ROMANCE);
    // Set.copyOf returns an unmodifiable set whose iteration order is not guaranteed, so grants in
    // afterEating may happen in any order.
    return Set.copyOf(discoveries);
  }

  public static void afterEating(class_3222 player, TasteRules.Result result) {
    for (Discovery discovery : discoveries(result)) {
      grant(player, discovery.advancement, "food");
      if (discovery.journeyCriterion != null)
        grant(player, JOURNEY, discovery.journeyCriterion);
    }
  }

  /**
   * Does nothing when the advancement is not loaded, when it is already complete, when it lacks
   * the named criterion, or when that criterion is already obtained. Calling it again after a
   * grant therefore changes nothing.
   */
  private static void grant(class_3222 player, class_2960 id, String criterion) {
    class_8779 advancement = player.method_51469().method_8503()
        .method_3851().method_12896(id);
    if (advancement == null)
      return;
    class_167 progress = player.method_14236().method_12882(advancement);
    class_178 progressCriterion = progress.method_737(criterion);
    if (!progress.method_740() && progressCriterion != null && !progressCriterion.method_784())
      player.method_14236().method_12878(advancement, criterion);
  }
}
