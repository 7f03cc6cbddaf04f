package app.material.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.dralano.airconditioner.calculate.R;
import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

import k0.ViewCompat;
import k0.ViewPropertyAnimatorCompat;

import s0.MaterialColors;

import d0.DrawableCompat;

import s5.RippleUtils;
import s5.RippleDrawableCompat;

import u5.MaterialShapeDrawable;
import u5.ShapeAppearanceModel;
import u5.Shapeable;

public final class MaterialButtonHelper {
    /**
     * True on API 22 and below. There, shape changes rebuild the whole background instead of
     * updating the layers in place.
     */
    public static final boolean IS_PRE_LOLLIPOP        = Build.VERSION.SDK_INT <= 22;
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

    /**
     * Stores the model and applies it. On the rebuild path, padding is read before
     * updateBackground and written back after it, so a new background does not move the content.
     */
    public final void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (IS_PRE_LOLLIPOP && !backgroundOverwritten) {
            // Loads ViewCompat's static state; the value itself is unused.
            WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
            int paddingStart = ViewCompat.Api17Impl.getPaddingStart(button);
            int paddingTop = button.getPaddingTop();
            int paddingEnd = ViewCompat.Api17Impl.getPaddingEnd(button);
            int paddingBottom = button.getPaddingBottom();
            this.updateBackground();
            ViewCompat.Api17Impl.setPaddingRelative(button, paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            // Update corner radius on regular buttons
            MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
            // Null until updateBackground has built the layers. Until then only the stored model
            // changes, and it is applied at the first build.
            if (shapeDrawable != null) {
                shapeDrawable.setShapeAppearanceModel(shapeAppearance);
            }
            // Update corner radius on shape buttons
            MaterialShapeDrawable next = getShapeDrawable(true);
            if (next != null) {
                next.setShapeAppearanceModel(shapeAppearance);
            }
            if (getStrokeShape() != null) {
                getStrokeShape().setShapeAppearanceModel(shapeAppearance);
            }
        }
    }

    /**
     * Stores the new top and bottom insets and shifts padding by the change, so content keeps its
     * place inside the inset background. Example: padding top 12 with inset top going from 6 to 10
     * gives padding top 16. Insets are stored even when the background was overwritten.
     */
    public final void updateVerticalInsets(int newInsetTop, int newInsetBottom) {
        // Loads ViewCompat's static state; the value itself is unused.
        WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
        int paddingStart = ViewCompat.Api17Impl.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewCompat.Api17Impl.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();
        // The old insets are kept before being overwritten because the padding shift needs both
        // values.
        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;
        insetBottom = newInsetBottom;
        insetTop = newInsetTop;
        if (!backgroundOverwritten) {
            updateBackground();
        }
        ViewCompat.Api17Impl.setPaddingRelative(button, paddingStart, paddingTop + newInsetTop - oldInsetTop,
                paddingEnd, paddingBottom + newInsetBottom - oldInsetBottom);
    }

    /**
     * Builds and installs the background. Layer 0 is an inner shape with a transparent fill and a
     * stroke in the surface color or transparent. Layer 1 is the tinted fill that carries
     * strokeColor. getShapeDrawable relies on this order.
     */
    public final void updateBackground() {
        MaterialShapeDrawable fillDrawable = new MaterialShapeDrawable(shapeAppearance);
        fillDrawable.initializeElevationOverlay(button.getContext());
        DrawableCompat.Api21Impl.setTintList(fillDrawable, backgroundTint);
        if (iconTintMode != null) {
            DrawableCompat.Api21Impl.setTintMode(fillDrawable, iconTintMode);
        }

        ColorStateList stateList = strokeColor;
        // The width is written into the drawable state directly, so invalidateSelf is needed for a
        // redraw.
        fillDrawable.drawableState.strokeWidth = strokeWidth;
        fillDrawable.invalidateSelf();
        MaterialShapeDrawable.MaterialShapeDrawableState fillState = fillDrawable.drawableState;
        // This is a reference check. onStateChange re-resolves the stroke color for the current
        // drawable state only when a different list object is set.
        if (fillState.strokeColor != stateList) {
            fillState.strokeColor = stateList;
            fillDrawable.onStateChange(fillDrawable.getState());
        }

        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        // Tint 0 makes this layer's fill transparent, so only its stroke shows.
        shapeDrawable.setTint(0);
        int surfaceColor = useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : 0;
        shapeDrawable.drawableState.strokeWidth = strokeWidth;
        shapeDrawable.invalidateSelf();
        ColorStateList stateList1 = ColorStateList.valueOf(surfaceColor);
        MaterialShapeDrawable.MaterialShapeDrawableState shapeState = shapeDrawable.drawableState;
        if (shapeState.strokeColor != stateList1) {
            shapeState.strokeColor = stateList1;
            shapeDrawable.onStateChange(shapeDrawable.getState());
        }

        Drawable background;
        if (SUPPORTS_RIPPLE) {
            this.rippleMask = new MaterialShapeDrawable(shapeAppearance);
            // -1 is opaque white. The mask only needs opaque pixels to bound the ripple to the
            // shape.
            DrawableCompat.Api21Impl.setTint(this.rippleMask, -1);
            RippleDrawable rippleDrawable = new RippleDrawable(RippleUtils.sanitizeRippleDrawableColor(rippleColor),
                new InsetDrawable(new LayerDrawable(new Drawable[]{shapeDrawable, fillDrawable})
                    , insetLeft, insetTop, insetRight, insetBottom)
                , rippleMask);
            background = rippleDrawable;
            // The RippleDrawable is itself a LayerDrawable: layer 0 is the inset content and layer
            // 1 the mask.
            backgroundLayers = rippleDrawable;
        } else {
            MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable(shapeAppearance);
            RippleDrawableCompat.RippleDrawableCompatState stateCopy = new RippleDrawableCompat.RippleDrawableCompatState(maskDrawable);
            rippleMask = new RippleDrawableCompat(stateCopy);
            DrawableCompat.Api21Impl.setTintList(rippleMask, RippleUtils.sanitizeRippleDrawableColor(rippleColor));
            backgroundLayers = new LayerDrawable(new Drawable[]{shapeDrawable, fillDrawable, rippleMask});
            background = new InsetDrawable(backgroundLayers, this.insetLeft,
                    this.insetTop, this.insetRight, this.insetBottom);
        }
        button.setInternalBackground(background);
        // This is looked up after backgroundLayers is replaced, so elevation and state go to the
        // new fill layer.
        MaterialShapeDrawable shapeDrawable3 = getShapeDrawable(false);
        if (shapeDrawable3 != null) {
            shapeDrawable3.setElevation(elevation);
            shapeDrawable3.setState(button.getDrawableState());
        }
    }

    /**
     * Updates stroke width and colors in place without rebuilding. Does nothing before the
     * background exists. The inner stroke is only updated when the fill layer is present.
     */
    public final void updateStrokeColors() {
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        MaterialShapeDrawable shapeDrawable2 = getShapeDrawable(true);
        if (shapeDrawable != null) {
            ColorStateList colorList = strokeColor;
            shapeDrawable.drawableState.strokeWidth = strokeWidth;
            shapeDrawable.invalidateSelf();
            MaterialShapeDrawable.MaterialShapeDrawableState state = shapeDrawable.drawableState;
            if (state.strokeColor != colorList) {
                state.strokeColor = colorList;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }
            if (shapeDrawable2 != null) {
                int surfaceColor =
                        useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface)
                                : 0;
                shapeDrawable2.drawableState.strokeWidth = strokeWidth;
                shapeDrawable2.invalidateSelf();
                ColorStateList stateList = ColorStateList.valueOf(surfaceColor);
                MaterialShapeDrawable.MaterialShapeDrawableState state2 = shapeDrawable2.drawableState;
                if (state2.strokeColor != stateList) {
                    state2.strokeColor = stateList;
                    shapeDrawable2.onStateChange(shapeDrawable2.getState());
                }
            }
        }
    }

    /**
     * Returns the inner layer (index 0) when the flag is true and the fill (index 1) otherwise. It
     * creates nothing. Returns null until the background has been built.
     */
    public final MaterialShapeDrawable getShapeDrawable(boolean createInnerDrawable) {
        if (backgroundLayers == null || backgroundLayers.getNumberOfLayers() <= 0) {
            return null;
        }
        if (SUPPORTS_RIPPLE) {
            return (MaterialShapeDrawable) ((LayerDrawable)
                    ((InsetDrawable) backgroundLayers.getDrawable(0)).getDrawable()).getDrawable(
                    !createInnerDrawable ? 1 : 0);
        }
        return (MaterialShapeDrawable) backgroundLayers.getDrawable(!createInnerDrawable ? 1 : 0);
    }

    /**
     * Returns the ripple mask, so shape changes also reshape the ripple bound. Returns null with
     * no layers or only one.
     */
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
