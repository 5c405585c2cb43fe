/*
 * Serves as a no-argument callback with two behaviours, chosen by the constructor used and
 * recorded in mode. Mode 0 returns the index that LyricContainerKt.findLyricIndex finds at a probe
 * position, or -1 when no lookup is made. Mode 1 clears a flag state, reads the music stream
 * volume and writes a value derived from it into a third state, then returns Unit. The fields are
 * typed loosely so both modes can share them, and each branch casts them back to the types its
 * constructor took.
 */
package remix.myplayer.ui.screen.playing;

import android.media.AudioManager;

import androidx.compose.foundation.z0_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.n0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Mode 0 looks up the line index at half the viewport height below the scroll offset;
 * mode 1 reads the music stream volume back into a state.
 */
public final class CurrentLineIndexProvider implements Function0 {
    /**
     * 0 for the lyric index lookup and 1 for the volume read-back; invoke treats any value other
     * than 0 like 1.
     */
    public final int mode;
    public final Object source;
    public final MutableState flag;
    public final f0_2 count;
    public final Object scrollState;
    public final Object result;

    public CurrentLineIndexProvider(List list,
                                    z0_2 scrollableStateHolder,
                                    androidx.compose.runtime.snapshots.q_2 snapshotStateList,
                                    MutableState mutableState, f0_2 state) {
        this.mode = 0;
        this.source = list;
        this.scrollState = scrollableStateHolder;
        this.result = snapshotStateList;
        this.flag = mutableState;
        this.count = state;
    }

    public CurrentLineIndexProvider(AudioManager audioManager,
                                    MutableState mutableState,
                                    f0_2 state,
                                    f0_2 state2,
                                    f0_2 state3) {
        this.mode = 1;
        this.source = audioManager;
        this.flag = mutableState;
        this.count = state;
        this.scrollState = state2;
        this.result = state3;
    }

    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // No lookup is made while flag holds true, when count's g() is 0, or when the list
                // is empty; each of these cases falls through to -1.
                if (!((Boolean) this.flag.getValue()).booleanValue()) {
                    n0_2 state = (n0_2) this.count;
                    if (state.g() != 0) {
                        List list = (List) this.source;
                        if (!list.isEmpty()) {
                            float value = ((z0_2) this.scrollState).a.g();
                            // The probe point is half of count's value plus the scroll value; for
                            // example, a count of 800 and a scroll of 1200 probe position 1600.
                            float adjustedOffset = state.g() / 2f;
                            androidx.compose.runtime.snapshots.q_2 lineYOffsets =
                                    (androidx.compose.runtime.snapshots.q_2) this.result;
                            // The line offsets held in result are searched, and the index comes
                            // back from findLyricIndex unchanged.
                            return Integer.valueOf(LyricContainerKt.findLyricIndex(adjustedOffset + value, lineYOffsets));
                        }
                    }
                }
                return Integer.valueOf(-1);
            default:
                // The flag is cleared before the volume is read, so mode 1 resets it on every
                // call.
                this.flag.setValue(Boolean.FALSE);
                int streamVolume =
                        ((AudioManager) this.source).getStreamVolume(AudioManager.STREAM_MUSIC);
                n0_2 state2 = (n0_2) this.count;
                // The raw stream volume is passed to a.b_2.E together with the values of count and
                // scrollState, and the returned int is written into result through h.
                int volume = a.b_2.E(streamVolume, state2.g(), ((n0_2) this.scrollState).g());
                ((n0_2) this.result).h(volume);
                return Unit.INSTANCE;
        }
    }
}
