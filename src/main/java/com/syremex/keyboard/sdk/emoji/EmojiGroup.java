/*
 * Lists emoji categories, each built from an ordered array of subgroups. On first use, each
 * constant works out two int arrays through lazy suppliers. One is the full list, flattened from
 * its subgroups in subgroup order. The other keeps only the code points found in EmojiData's
 * android set. The filtered list reads the full list, so asking for it first also computes the
 * full list. Each array is computed once per constant and then reused.
 */
package com.syremex.keyboard.sdk.emoji;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EmojiGroup {
    SMILEYS_EMOTION(new EmojiSubGroup[]{EmojiSubGroup.FACE_SMILING, EmojiSubGroup.FACE_AFFECTION, EmojiSubGroup.FACE_TONGUE, EmojiSubGroup.FACE_HAND, EmojiSubGroup.FACE_NEUTRAL_SKEPTICAL, EmojiSubGroup.FACE_SLEEPY, EmojiSubGroup.FACE_UNWELL, EmojiSubGroup.FACE_HAT, EmojiSubGroup.FACE_GLASSES, EmojiSubGroup.FACE_CONCERNED, EmojiSubGroup.FACE_NEGATIVE, EmojiSubGroup.FACE_COSTUME, EmojiSubGroup.CAT_FACE, EmojiSubGroup.MONKEY_FACE, EmojiSubGroup.EMOTION, EmojiSubGroup.HAND_FINGERS_OPEN, EmojiSubGroup.HAND_FINGERS_PARTIAL, EmojiSubGroup.HAND_SINGLE_FINGER, EmojiSubGroup.HAND_FINGERS_CLOSED, EmojiSubGroup.HANDS, EmojiSubGroup.HAND_PROP, EmojiSubGroup.BODY_PARTS}),
    PEOPLE_BODY(new EmojiSubGroup[]{EmojiSubGroup.PERSON, EmojiSubGroup.PERSON_GESTURE, EmojiSubGroup.PERSON_ROLE, EmojiSubGroup.PERSON_FANTASY, EmojiSubGroup.PERSON_ACTIVITY, EmojiSubGroup.PERSON_SPORT, EmojiSubGroup.PERSON_RESTING, EmojiSubGroup.FAMILY, EmojiSubGroup.PERSON_SYMBOL}),
    ANIMALS_NATURE(new EmojiSubGroup[]{EmojiSubGroup.ANIMAL_MAMMAL, EmojiSubGroup.ANIMAL_BIRD, EmojiSubGroup.ANIMAL_AMPHIBIAN, EmojiSubGroup.ANIMAL_REPTILE, EmojiSubGroup.ANIMAL_MARINE, EmojiSubGroup.ANIMAL_BUG, EmojiSubGroup.PLANT_FLOWER, EmojiSubGroup.PLANT_OTHER}),
    FOOD_DRINK(new EmojiSubGroup[]{EmojiSubGroup.FOOD_FRUIT, EmojiSubGroup.FOOD_VEGETABLE, EmojiSubGroup.FOOD_PREPARED, EmojiSubGroup.FOOD_ASIAN, EmojiSubGroup.FOOD_MARINE, EmojiSubGroup.FOOD_SWEET, EmojiSubGroup.DRINK, EmojiSubGroup.DISHWARE}),
    TRAVEL_PLACES(new EmojiSubGroup[]{EmojiSubGroup.PLACE_MAP, EmojiSubGroup.PLACE_GEOGRAPHIC, EmojiSubGroup.PLACE_BUILDING, EmojiSubGroup.PLACE_RELIGIOUS, EmojiSubGroup.PLACE_OTHER, EmojiSubGroup.TRANSPORT_GROUND, EmojiSubGroup.TRANSPORT_WATER, EmojiSubGroup.TRANSPORT_AIR, EmojiSubGroup.HOTEL, EmojiSubGroup.TIME, EmojiSubGroup.SKY_WEATHER}),
    ACTIVITIES(new EmojiSubGroup[]{EmojiSubGroup.EVENT, EmojiSubGroup.AWARD_MEDAL, EmojiSubGroup.SPORT, EmojiSubGroup.GAME, EmojiSubGroup.ARTS_CRAFTS}),
    OBJECTS(new EmojiSubGroup[]{EmojiSubGroup.CLOTHING, EmojiSubGroup.SOUND, EmojiSubGroup.MUSIC, EmojiSubGroup.MUSICAL_INSTRUMENT, EmojiSubGroup.PHONE, EmojiSubGroup.COMPUTER, EmojiSubGroup.LIGHT_VIDEO, EmojiSubGroup.BOOK_PAPER, EmojiSubGroup.MONEY, EmojiSubGroup.MAIL, EmojiSubGroup.WRITING, EmojiSubGroup.OFFICE, EmojiSubGroup.LOCK, EmojiSubGroup.TOOL, EmojiSubGroup.SCIENCE, EmojiSubGroup.MEDICAL, EmojiSubGroup.HOUSEHOLD, EmojiSubGroup.OTHER_OBJECT}),
    SYMBOLS(new EmojiSubGroup[]{EmojiSubGroup.TRANSPORT_SIGN, EmojiSubGroup.WARNING, EmojiSubGroup.ARROW, EmojiSubGroup.RELIGION, EmojiSubGroup.ZODIAC, EmojiSubGroup.AV_SYMBOL, EmojiSubGroup.GENDER, EmojiSubGroup.MATH, EmojiSubGroup.PUNCTUATION, EmojiSubGroup.CURRENCY, EmojiSubGroup.OTHER_SYMBOL, EmojiSubGroup.KEYCAP, EmojiSubGroup.ALPHANUM, EmojiSubGroup.GEOMETRIC}),
    FLAGS(new EmojiSubGroup[]{EmojiSubGroup.FLAG, EmojiSubGroup.COUNTRY_FLAG, EmojiSubGroup.SUBDIVISION_FLAG});

    /**
     * Fixed list of all constants in declaration order, built once from values().
     */
    private static final EnumEntries<EmojiGroup> entries = EnumEntriesKt.enumEntries(values());

    /**
     * The filtered emoji list, computed by the supplier with id 0 on the first getAndroid call.
     */
    @NotNull
    private final Lazy<int[]> androidDelegate;

    /**
     * The flattened emojis of all subgroups, computed by the supplier with id 1 on the first
     * getEmojis call.
     */
    @NotNull
    private final Lazy<int[]> emojisDelegate;

    /**
     * Subgroup array given to the constructor; its order sets the order of emojis in both derived
     * lists.
     */
    @NotNull
    private final EmojiSubGroup[] subGroups;

    EmojiGroup(EmojiSubGroup[] emojiSubGroupArr) {
        this.subGroups = emojiSubGroupArr;
        // Only the suppliers are created here; subgroup emoji arrays are not read until one of the
        // lists is first requested.
        this.emojisDelegate = LazyKt.lazy(new EmojiListSupplier(this, 1));
        this.androidDelegate = LazyKt.lazy(new EmojiListSupplier(this, 0));
    }

    @NotNull
    public static EnumEntries<EmojiGroup> getEntries() {
        return entries;
    }

    @NotNull
    public final int[] getAndroid() {
        // Returns the cached array itself, so a caller that changes its contents changes what
        // later calls see.
        return this.androidDelegate.getValue();
    }

    @NotNull
    public final int[] getEmojis() {
        return this.emojisDelegate.getValue();
    }

    @NotNull
    public final EmojiSubGroup[] getSubGroups() {
        // Returns the internal array, not a copy.
        return this.subGroups;
    }
}
