/*
 * Binds a player control bar: duration and position texts, a DefaultTimeBar progress bar, a mute
 * CheckBox, and play/pause and replay image views, all under a ConstraintLayout root. bind checks
 * the six children in a fixed order and throws naming the first missing id. The root needs no
 * lookup because it is the view passed in, and it is exposed twice: through getRoot and through a
 * public field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvirex.hotshopping.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExoPlayerControlBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * This is the same object as rootView. bind passes the cast root for both constructor
     * arguments, so this field and getRoot return one view.
     */
    @NonNull
    public final ConstraintLayout exoControllerPlaceholder;
    //总时长
    @NonNull
    public final TextView exoDuration;
    //当前时间
    @NonNull
    public final TextView exoPosition;
    //进度条
    @NonNull
    public final DefaultTimeBar exoProgress;
    //声音控制
    @NonNull
    public final CheckBox muteButton;
    //暂停 播放
    @NonNull
    public final AppCompatImageView playPauseButton;
    //重播
    @NonNull
    public final AppCompatImageView replayButton;

    /**
     * The second parameter, despite being named rootView, is stored in exoControllerPlaceholder.
     * The first parameter fills the private rootView field.
     */
    private ExoPlayerControlBinding(@NonNull ConstraintLayout constraintLayout,
                                    @NonNull ConstraintLayout rootView,
                                    @NonNull TextView exoDuration,
                                    @NonNull TextView exoPosition,
                                    @NonNull DefaultTimeBar exoProgress,
                                    @NonNull CheckBox exoToggleMute,
                                    @NonNull AppCompatImageView exoToggleVisible,
                                    @NonNull AppCompatImageView replay) {
        this.rootView = constraintLayout;
        this.exoControllerPlaceholder = rootView;
        this.exoDuration = exoDuration;
        this.exoPosition = exoPosition;
        this.exoProgress = exoProgress;
        this.muteButton = exoToggleMute;
        this.playPauseButton = exoToggleVisible;
        this.replayButton = replay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExoPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExoPlayerControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so bind receives the control bar's own root rather than
        // the parent.
        View root = inflater.inflate(R.layout.exo_player_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExoPlayerControlBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before any child lookup, so a root that is not a ConstraintLayout
            // fails with ClassCastException before any missing view is reported. This single
            // reference is reused for both root arguments.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;
            id = R.id.exo_duration;
            TextView exoDuration = ViewBindings.findChildViewById(rootView, R.id.exo_duration);
            if (exoDuration != null) {
                id = R.id.exo_position;
                TextView exoPosition = ViewBindings.findChildViewById(rootView, R.id.exo_position);
                if (exoPosition != null) {
                    id = R.id.exo_progress;
                    DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, R.id.exo_progress);
                    if (exoProgress != null) {
                        id = R.id.mute_button;
                        CheckBox exoToggleMute = ViewBindings.findChildViewById(rootView, R.id.mute_button);
                        if (exoToggleMute != null) {
                            id = R.id.play_pause_button;
                            // play_pause_button must be an AppCompatImageView. The local name
                            // exoToggleVisible holds it, and it ends up in playPauseButton.
                            AppCompatImageView exoToggleVisible = ViewBindings.findChildViewById(rootView, R.id.play_pause_button);
                            if (exoToggleVisible != null) {
                                id = R.id.replay_button;
                                AppCompatImageView replay = ViewBindings.findChildViewById(rootView, R.id.replay_button);
                                if (replay != null) {
                                    // Reached only when all six lookups returned non-null views.
                                    // Argument order must match the constructor, since several
                                    // parameters share a type.
                                    return new ExoPlayerControlBinding(rootView2, rootView2, exoDuration, exoPosition, exoProgress, exoToggleMute, exoToggleVisible, replay);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if the duration and position texts exist but exo_progress does not, id is
        // R.id.exo_progress and the three later lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
