/*
 * Binds the video_controller layout: a ConstraintLayout root with nine required children. These
 * are two TextViews with ids current and total, a bottom bar, a loading ProgressBar, a SeekBar, a
 * start ImageView, surface and thumb RelativeLayouts, and a mute CheckBox. Both inflate overloads
 * inflate detached and then call bind, which resolves each child by id in a fixed order. The
 * binding is built only if every lookup succeeds; the first missing id stops the search, and its
 * resource name is reported in a NullPointerException. Several field names differ from their ids,
 * so the pairing in the constructor matters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.hotshopping.R;

public final class VideoControllerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView currentTime;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ImageView startButton;

    @NonNull
    public final RelativeLayout surfaceContainer;

    @NonNull
    public final RelativeLayout thumbLayout;

    @NonNull
    public final TextView totalTime;

    @NonNull
    public final CheckBox muteCheckBox;

    /**
     * Parameter order follows the id lookup order in bind. layoutBottom, seek, start and
     * videoMuteToggle are stored as bottomLayout, seekBar, startButton and muteCheckBox.
     */
    private VideoControllerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currentTime,
            @NonNull ConstraintLayout layoutBottom, @NonNull ProgressBar loadingBar,
            @NonNull SeekBar seek, @NonNull ImageView start,
            @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumbLayout,
            @NonNull TextView totalTime, @NonNull CheckBox videoMuteToggle) {
        this.rootView = rootView;
        this.currentTime = currentTime;
        this.bottomLayout = layoutBottom;
        this.loadingBar = loadingBar;
        this.seekBar = seek;
        this.startButton = start;
        this.surfaceContainer = surfaceContainer;
        this.thumbLayout = thumbLayout;
        this.totalTime = totalTime;
        this.muteCheckBox = videoMuteToggle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; attachToParent true requires a non-null parent, which then receives
        // the view through addView.
        View root = inflater.inflate(R.layout.video_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoControllerBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the child that was not
        // found. For example, if progress is missing, the exception names that id, and the later
        // lookups from start through video_mute_toggle never run.
        int id;
        missingId:
        {
            id = R.id.current;
            TextView currentTime = ViewBindings.findChildViewById(rootView, id);
            if (currentTime == null) {
                break missingId;
            }
            id = R.id.layout_bottom;
            ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }
            id = R.id.loading;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }
            id = R.id.progress;
            // The lookup result is cast to the variable's type, so a view with id progress that is
            // not a SeekBar throws ClassCastException at this assignment.
            SeekBar seek = ViewBindings.findChildViewById(rootView, id);
            if (seek == null) {
                break missingId;
            }
            id = com.ixvirex.hotshopping.R.id.start;
            ImageView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }
            id = R.id.surface_container;
            RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
            if (surfaceContainer == null) {
                break missingId;
            }
            id = R.id.thumb;
            RelativeLayout thumbLayout = ViewBindings.findChildViewById(rootView, id);
            if (thumbLayout == null) {
                break missingId;
            }
            id = R.id.total;
            TextView totalTime = ViewBindings.findChildViewById(rootView, id);
            if (totalTime == null) {
                break missingId;
            }
            id = R.id.video_mute_toggle;
            CheckBox videoMuteToggle = ViewBindings.findChildViewById(rootView, id);
            if (videoMuteToggle == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views.
            return new VideoControllerBinding((ConstraintLayout) rootView, currentTime, layoutBottom,
                    loadingBar, seek, start, surfaceContainer, thumbLayout, totalTime,
                    videoMuteToggle);
        }
        // getResourceName gives the fully qualified name of the id that failed, which is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
