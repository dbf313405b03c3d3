// Stand-in for the emojicon library's Emojicon (one emoji), as bundled in the u1city base library.
package com.u1city.module.widget.emojimaster.emoji;

public class Emojicon {
    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public static Emojicon fromCodePoint(int codePoint) {
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    public String getEmoji() {
        return emoji;
    }
}
