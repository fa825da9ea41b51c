/*
 * Gathers the drawable resource ids of the app's icons into constants and builds two 24 by 24
 * vector icons in code. The arrow-drop-down vector is stored only in IconCache. The circle vector
 * goes to EmptyMarker.circle and is also exposed as CIRCLE. A vector is built only while its
 * holder is still null, so one already set there is reused as it is.
 */
package com.syremex.keyboard.sdk.theme;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;
import com.syremex.keyboard.sdk.graphics.Hasher;
import com.syremex.keyboard.sdk.graphics.SolidBrush;
import com.syremex.keyboard.sdk.iconcache.IconCache;
import com.syremex.keyboard.sdk.markers.EmptyMarker;
import androidx.compose.ui.graphics.vector.PathNode.CurveTo;
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo;
import com.syremex.keyboard.sdk.vector.VectorBuilder;

import java.util.ArrayList;
import java.util.List;

public abstract class IconRes {
    public static final int ARROW_BACK;
    public static final int BAD_RESPONSE;
    /**
     * The only field holding a built vector; every other field holds a drawable id.
     */
    public static final ImageVector CIRCLE;
    public static final int COPY_ASK_AI;
    public static final int DELETE;
    public static final int DOWNLOAD;
    public static final int ELLIPSE_CIRCLE;
    public static final int FLAG;
    public static final int GOOD_RESPONSE;
    public static final int KEYBOARD;
    public static final int KEYBOARD_THEME;
    public static final int LANGUAGES;
    public static final int PRIVACY;
    public static final int RATE;
    public static final int RE_GENERATE;
    public static final int RESTORE;
    public static final int SCROLL_DOWN;
    public static final int SEND_MSG_ACTIVE;
    public static final int SEND_MSG_INACTIVE;
    public static final int SHARE;
    public static final int SHARE_ICON;
    public static final int STOP_ASK_AI;
    public static final int SUBSCRIPTION;
    public static final int SUPPORT;
    public static final int TERM;

    static {
        int i = R.drawable.arrow_back_24px;
        ARROW_BACK = i;
        PRIVACY = R.drawable.privacy_icon;
        RESTORE = R.drawable.restore_icon;
        RATE = R.drawable.rate_icon;
        SHARE_ICON = R.drawable.share_icon;
        SUPPORT = R.drawable.support_icon;
        TERM = R.drawable.term_icon;
        KEYBOARD = R.drawable.keyboard_icon;
        KEYBOARD_THEME = R.drawable.keyboard_theme_icon;
        LANGUAGES = R.drawable.languages_icon;
        SUBSCRIPTION = R.drawable.subscription_icon;
        ELLIPSE_CIRCLE = R.drawable.ellipse_circle;
        DELETE = R.drawable.ic_delete;
        DOWNLOAD = R.drawable.ic_download;
        BAD_RESPONSE = R.drawable.bad_response;
        GOOD_RESPONSE = R.drawable.good_response;
        COPY_ASK_AI = R.drawable.copy_ask_ai;
        SCROLL_DOWN = R.drawable.scroll_down;
        STOP_ASK_AI = R.drawable.stop_ask_ai;
        RE_GENERATE = R.drawable.re_generate;
        SEND_MSG_ACTIVE = R.drawable.send_msg_active;
        SEND_MSG_INACTIVE = R.drawable.send_msg_inactive;
        SHARE = R.drawable.share;
        // Vector icons are built once and cached in shared holders.
        if (IconCache.arrowDropDown == null) {
            VectorBuilder builder = new VectorBuilder("Rounded.ArrowDropDown", 24.0F, 24.0F,
                    24.0F, 24.0F, 0L, 0, false, 96);
            List emptyPath = VectorKt.getEmptyPath();
            SolidBrush fill = new SolidBrush(Hasher.BLACK);
            PathBuilder pathBuilder = new PathBuilder();
            // The list from getNodes is the one curveToRelative appends to, so direct adds and
            // builder calls land in statement order. Moving a line reshapes the icon.
            Object nodes = pathBuilder.getNodes();
            ((ArrayList) nodes).add(new MoveTo(8.71F, 11.71F));
            ((ArrayList) nodes).add(new RelativeLineTo(2.59F, 2.59F));
            pathBuilder.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
            ((ArrayList) nodes).add(new RelativeLineTo(2.59F, -2.59F));
            pathBuilder.curveToRelative(0.63F, -0.63F, 0.18F, -1.71F, -0.71F, -1.71F);
            ArrayList list = (ArrayList) nodes;
            list.add(new HorizontalTo(9.41F));
            pathBuilder.curveToRelative(-0.89F, 0.0F, -1.33F, 1.08F, -0.7F, 1.71F);
            ((ArrayList) nodes).add(PathNode.Close.INSTANCE);
            // The whole outline is one path, filled with a solid black brush.
            VectorBuilder.addPath(builder, list, fill);
            // No IconRes field keeps this vector; code reads it from IconCache.arrowDropDown.
            IconCache.arrowDropDown = builder.build();
        }
        ImageVector circle = EmptyMarker.circle;
        if (circle == null) {
            VectorBuilder builder = new VectorBuilder("Rounded.Circle", 24.0F, 24.0F, 24.0F,
                    24.0F, 0L, 0, false, 96);
            List emptyPath = VectorKt.getEmptyPath();
            SolidBrush fill = new SolidBrush(Hasher.BLACK);
            // Only the node list is kept, because this path calls no builder helper.
            Object nodes = new PathBuilder().getNodes();
            ((ArrayList) nodes).add(new MoveTo(12.0F, 2.0F));
            ArrayList list = (ArrayList) nodes;
            // A curve from (12,2) to (2,12), then reflected curves through (12,22) and (22,12)
            // back to (12,2), approximates a circle of radius 10 centred at (12,12).
            list.add(new CurveTo(6.47F, 2.0F, 2.0F, 6.47F, 2.0F, 12.0F));
            ((ArrayList) nodes).add(new RelativeReflectiveCurveTo(4.47F, 10.0F, 10.0F, 10.0F));
            ((ArrayList) nodes).add(new RelativeReflectiveCurveTo(10.0F, -4.47F, 10.0F, -10.0F));
            list.add(new ReflectiveCurveTo(17.53F, 2.0F, 12.0F, 2.0F));
            ((ArrayList) nodes).add(PathNode.Close.INSTANCE);
            VectorBuilder.addPath(builder, list, fill);
            circle = builder.build();
            // Putting it in the shared holder lets other code that checks EmptyMarker.circle reuse
            // this object instead of building another.
            EmptyMarker.circle = circle;
        }
        CIRCLE = circle;
        // An exception while building either vector above fails class initialisation. Then no
        // IconRes constant becomes usable, including the ids already assigned.
        FLAG = R.drawable.ic_baseline_outlined_flag_24;
    }
}
