/*
 * Builds and updates a Material button's background. updateBackground builds a fill shape, an
 * inner stroke shape and a ripple mask from the fields and installs them, and later calls reach
 * back into those layers through getShapeDrawable and getStrokeShape instead of rebuilding them.
 * The fields hold the current styling: setShapeAppearanceModel and updateVerticalInsets write
 * them, then rebuild or patch the layers. Until updateBackground has run, backgroundLayers is null
 * and the patch paths do nothing.
 */
package app.material.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.dralano.airconditioner.calculate.R;
import com.google.android.material.button.MaterialButton;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

public final class MaterialButtonHelper {
    /**
     * True on API 22 and lower, where setShapeAppearanceModel rebuilds the whole background
     * instead of patching the existing layers.
     */
    public static final boolean IS_PRE_LOLLIPOP        = Build.VERSION.SDK_INT <= 22;
    /**
     * Fixed to true, so updateBackground takes the RippleDrawable branch, and getShapeDrawable
     * unwraps that layout.
     */
    public static final boolean SUPPORTS_RIPPLE        = true;

    public final MaterialButton button;

    public int strokeWidth;

    public int insetBottom;

    public int insetTop;

    public int insetRight;

    public int insetLeft;

    public Drawable rippleMask;

    public ShapeAppearanceModel shapeAppearance;

    public ColorStateList strokeColor;

    public ColorStateList rippleColor;

    /**
     * In the ripple layout this is the RippleDrawable itself, whose layer 0 is an InsetDrawable
     * around a LayerDrawable holding the inner shape at index 0 and the fill at index 1.
     */
    public LayerDrawable backgroundLayers;

    public int elevation;

    public ColorStateList backgroundTint;

    public int cornerRadius;

    public PorterDuff.Mode iconTintMode;

    public boolean pendingRefresh;

    public boolean pendingLayout = false;

    // Flag denoting that the background drawable has been overwritten to avoid handling updates.
    public boolean backgroundOverwritten = false;

    public boolean isRefreshEnabled = true;

    // Flag denoting whether the inner stroke uses the theme's surface color
    public boolean useSurfaceColor = false;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
        this.button     = button;
        this.shapeAppearance = shapeAppearanceModel;
    }

    public final void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        // Padding is saved and restored around the rebuild because installing an inset background
        // can replace the view's padding with the drawable's own.
        if (IS_PRE_LOLLIPOP && !backgroundOverwritten) {
            int paddingStart = ViewCompat.getPaddingStart(button);
            int paddingTop = button.getPaddingTop();
            int paddingEnd = ViewCompat.getPaddingEnd(button);
            int paddingBottom = button.getPaddingBottom();
            this.updateBackground();
            ViewCompat.setPaddingRelative(button, paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            // Update corner radius on regular buttons
            MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
            if (shapeDrawable != null) {
                shapeDrawable.setShapeAppearanceModel(shapeAppearance);
            }
            // Update corner radius on shape buttons
            MaterialShapeDrawable next = getShapeDrawable(true);
            if (next != null) {
                next.setShapeAppearanceModel(shapeAppearance);
            }
            // In the ripple layout this reaches the ripple mask, so the touch highlight keeps the
            // new shape too.
            if (getStrokeShape() != null) {
                getStrokeShape().setShapeAppearanceModel(shapeAppearance);
            }
        }
    }

    public final void updateVerticalInsets(int newInsetTop, int newInsetBottom) {
        int paddingStart = ViewCompat.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();
        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;
        // The new insets are stored before the rebuild because updateBackground reads them to
        // build the InsetDrawable.
        insetBottom = newInsetBottom;
        insetTop = newInsetTop;
        if (!backgroundOverwritten) {
            updateBackground();
        }
        // Padding shifts by the inset change so content keeps its distance from the drawn edge:
        // top padding 12 with the inset going from 4 to 6 becomes 14. This runs even when the
        // background was overwritten.
        ViewCompat.setPaddingRelative(button, paddingStart, paddingTop + newInsetTop - oldInsetTop,
                paddingEnd, paddingBottom + newInsetBottom - oldInsetBottom);
    }

    public final void updateBackground() {
        MaterialShapeDrawable fillDrawable = new MaterialShapeDrawable(shapeAppearance);
        fillDrawable.initializeElevationOverlay(button.getContext());
        // The fill layer takes the background tint, and it takes iconTintMode as its tint mode
        // only when one is set.
        DrawableCompat.setTintList(fillDrawable, backgroundTint);
        if (iconTintMode != null) {
            DrawableCompat.setTintMode(fillDrawable, iconTintMode);
        }

        ColorStateList stateList = strokeColor;
        fillDrawable.setStrokeWidth(strokeWidth);
        // setStrokeColor re-resolves the stroke color for the current drawable state only when a
        // different list object is set.
        fillDrawable.setStrokeColor(stateList);

        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        // The inner shape has a transparent fill and draws only its stroke, in the surface color
        // or fully transparent when useSurfaceColor is off.
        shapeDrawable.setTint(0);
        int surfaceColor = useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : 0;
        shapeDrawable.setStrokeWidth(strokeWidth);
        ColorStateList stateList1 = ColorStateList.valueOf(surfaceColor);
        shapeDrawable.setStrokeColor(stateList1);

        Drawable background;
        if (SUPPORTS_RIPPLE) {
            this.rippleMask = new MaterialShapeDrawable(shapeAppearance);
            // The mask is tinted opaque white, so the ripple is drawn wherever the shape covers.
            DrawableCompat.setTint(this.rippleMask, -1);
            // The inner shape goes in at index 0 and the fill at index 1; getShapeDrawable depends
            // on this order.
            RippleDrawable rippleDrawable = new RippleDrawable(RippleUtils.sanitizeRippleDrawableColor(rippleColor),
                new InsetDrawable(new LayerDrawable(new Drawable[]{shapeDrawable, fillDrawable})
                    , insetLeft, insetTop, insetRight, insetBottom)
                , rippleMask);
            background = rippleDrawable;
            backgroundLayers = rippleDrawable;
        } else {
            rippleMask = new RippleDrawableCompat(shapeAppearance);
            DrawableCompat.setTintList(rippleMask, RippleUtils.sanitizeRippleDrawableColor(rippleColor));
            backgroundLayers = new LayerDrawable(new Drawable[]{shapeDrawable, fillDrawable, rippleMask});
            background = new InsetDrawable(backgroundLayers, this.insetLeft,
                    this.insetTop, this.insetRight, this.insetBottom);
        }
        button.setBackgroundDrawable(background);
        // Elevation and the current drawable state are applied to the fill layer only after the
        // new background is installed, because getShapeDrawable finds the layers through
        // backgroundLayers.
        MaterialShapeDrawable shapeDrawable3 = getShapeDrawable(false);
        if (shapeDrawable3 != null) {
            shapeDrawable3.setElevation(elevation);
            shapeDrawable3.setState(button.getDrawableState());
        }
    }

    /**
     * Patches stroke width and colors in place without rebuilding. Nothing changes before the
     * layers exist, and the inner stroke is updated only when the fill layer exists too.
     */
    public final void updateStrokeColors() {
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        MaterialShapeDrawable shapeDrawable2 = getShapeDrawable(true);
        if (shapeDrawable != null) {
            ColorStateList colorList = strokeColor;
            shapeDrawable.setStrokeWidth(strokeWidth);
            shapeDrawable.setStrokeColor(colorList);
            if (shapeDrawable2 != null) {
                int surfaceColor =
                        useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface)
                                : 0;
                shapeDrawable2.setStrokeWidth(strokeWidth);
                ColorStateList stateList = ColorStateList.valueOf(surfaceColor);
                shapeDrawable2.setStrokeColor(stateList);
            }
        }
    }

    public final MaterialShapeDrawable getShapeDrawable(boolean createInnerDrawable) {
        if (backgroundLayers == null || backgroundLayers.getNumberOfLayers() <= 0) {
            return null;
        }
        if (SUPPORTS_RIPPLE) {
            return (MaterialShapeDrawable) ((LayerDrawable)
                    ((InsetDrawable) backgroundLayers.getDrawable(0)).getDrawable()).getDrawable(
                    !createInnerDrawable ? 1 : 0);
        }
        // false selects the fill at index 1 and true the inner stroke shape at index 0, in either
        // layout.
        return (MaterialShapeDrawable) backgroundLayers.getDrawable(!createInnerDrawable ? 1 : 0);
    }

    public final Shapeable getStrokeShape() {
        Shapeable strokeShape = null;

        // The mask is the last layer: index 2 with three layers, otherwise index 1
        if (backgroundLayers != null && backgroundLayers.getNumberOfLayers() > 1) {
            strokeShape = backgroundLayers.getNumberOfLayers() > 2
                    ? (Shapeable) backgroundLayers.getDrawable(2)
                    : (Shapeable) backgroundLayers.getDrawable(1);
        }

        return strokeShape;
    }
}
