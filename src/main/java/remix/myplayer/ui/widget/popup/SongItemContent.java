/*
 * Adapts two song row composables to a two-argument Kotlin function of composer and changed value.
 * The constructor that is chosen fixes kind. The first constructor stores a modifier and leads to
 * SongItems.songItem. The second stores a click callback and leads to SongItems.clickableSongItem.
 * Both share the song, player model, preview flag and changedFlags fields.
 */
package remix.myplayer.ui.widget.popup;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.s_2;

import composables.SongItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import remix.myplayer.data.model.audio.APlayerModel;
import remix.myplayer.data.model.audio.Song;

public final class SongItemContent implements Function2 {
    public final Song $song;
    public final int kind;
    public final int changedFlags;
    public final boolean $previewIsPlaying;
    public final APlayerModel $playerModel;
    // Holds the modifier for kind 0 and the click callback for kind 1.
    public final Object $modifier;

    /**
     * Sets kind 0; the modifier is stored in $modifier and cast back to s_2 when invoked.
     */
    public SongItemContent(s_2 modifier, Song song, APlayerModel playerModel, boolean previewIsPlaying, int changedFlags) {
        this.kind = 0;
        this.$modifier = modifier;
        this.$song = song;
        this.$playerModel = playerModel;
        this.$previewIsPlaying = previewIsPlaying;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind 1. onClick is stored in $modifier and cast back to Function0 in the default branch.
     */
    public SongItemContent(boolean previewIsPlaying, Song song, APlayerModel playerModel, Function0 onClick, int changedFlags) {
        kind = 1;
        this.$previewIsPlaying = previewIsPlaying;
        this.$song = song;
        this.$playerModel = playerModel;
        this.$modifier = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                m_2 composer = (m_2) composerArg;
                ((Number) changedArg).intValue();
                Unit unit = Unit.INSTANCE;
                Song song = this.$song;
                // The lowest bit of changedFlags is set before c_2.H; for example 6 becomes 6 | 1
                // = 7, and 7 stays 7.
                SongItems.songItem((s_2) this.$modifier, song, this.$playerModel, this.$previewIsPlaying, composer, c_2.H(this.changedFlags | 1));
                return unit;
            default:
                m_2 composer2 = (m_2) composerArg;
                ((Number) changedArg).intValue();
                Unit unit2 = Unit.INSTANCE;
                // The cast to Function0 holds because only the kind 1 constructor stores onClick
                // in $modifier, and only kind 1 reaches this branch.
                SongItems.clickableSongItem(this.$previewIsPlaying, this.$song, this.$playerModel, (Function0) this.$modifier, composer2, c_2.H(this.changedFlags | 1));
                return unit2;
        }
    }
}
