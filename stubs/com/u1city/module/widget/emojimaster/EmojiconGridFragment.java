// Stand-in for the emojicon library's grid page; only its click listener is used (the grid is in EmojiconsFragment).
package com.u1city.module.widget.emojimaster;

import com.u1city.module.widget.emojimaster.emoji.Emojicon;

public class EmojiconGridFragment {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
