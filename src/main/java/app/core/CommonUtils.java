/*
 * Groups unrelated helpers behind one shared instance: a constraint-solver step that pins
 * match-parent widgets to their container, a coroutine exception dispatcher, navigation checks,
 * action-bar wiring, argument and bit-mask checks, a binary index-table reader, a
 * primitive-to-boxed class mapping, and provider and continuation callbacks. The static methods
 * keep no state between calls and work only on their arguments. Of the two instance callbacks, get
 * asks a service locator for a new object and then ignores its input.
 */
package app.core;

import a4.SeekTable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.shape.ShapePath;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerImplKt;

import j4.ByteReader;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

import o4.ServiceLocator;

import s4.Provider;

import v4.SuccessContinuation;
import v4.Task;
import v4.Tasks;

public class CommonUtils implements SuccessContinuation, Provider {
    public static boolean[] flags = new boolean[3];
    /**
     * Shared instance for callers that need a Provider or SuccessContinuation object; the class
     * has no instance fields, so one instance serves every caller.
     */
    public static final CommonUtils INSTANCE = new CommonUtils();

    // Always throws a NullPointerException.
    public void measureChild(float contentWidth, float contentHeight, ShapePath target) {
        throw null;
    }

    // Resolves a widget that matches its parent directly in the solver.
    public static void checkMatchParent(ConstraintWidgetContainer container, LinearSystem system, ConstraintWidget widget) {
        // Both axes are reset first, so an axis that is not pinned below stays UNKNOWN and is left
        // to the normal solver pass.
        widget.mHorizontalResolution = ConstraintWidget.UNKNOWN;
        widget.mVerticalResolution = ConstraintWidget.UNKNOWN;
        // Each axis is pinned only when the container's behavior there is not WRAP_CONTENT and the
        // widget's is MATCH_PARENT. Example: container width 200 with margins 10 and 20 gives left 10, right 180 and
        // width 170.
        if(container.mListDimensionBehaviors[0] != DimensionBehaviour.WRAP_CONTENT && widget.mListDimensionBehaviors[0] == DimensionBehaviour.MATCH_PARENT) {
            int left = widget.mLeft.mMargin;
            int right = container.getWidth() - widget.mRight.mMargin;
            ConstraintAnchor leftAnchor = widget.mLeft;
            // Creating the anchor variables first ensures getSolverVariable returns a variable the
            // equalities can bind.
            system.createObjectVariable(leftAnchor);
            ConstraintAnchor rightAnchor = widget.mRight;
            system.createObjectVariable(rightAnchor);
            system.addEquality(widget.mLeft.getSolverVariable(), left);
            system.addEquality(widget.mRight.getSolverVariable(), right);
            // Writing this value instead of UNKNOWN records that this method already settled the
            // horizontal axis.
            widget.mHorizontalResolution = 2;
            widget.setX(left);
            widget.setWidth(right - left);
            int minWidth = widget.getMinWidth();
            // The minimum width overrides the margin-derived width: container 100 with margins 40
            // and 40 gives width 20, raised to 30 if the minimum is 30, while the solver
            // equalities keep the right edge at 60.
            if(widget.getWidth() < minWidth) {
                widget.setWidth(minWidth);
            }
        }

        if(container.mListDimensionBehaviors[1] != DimensionBehaviour.WRAP_CONTENT && widget.mListDimensionBehaviors[1] == DimensionBehaviour.MATCH_PARENT) {
            int top = widget.mTop.mMargin;
            int bottom = container.getHeight() - widget.mBottom.mMargin;
            ConstraintAnchor topAnchor = widget.mTop;
            system.createObjectVariable(topAnchor);
            ConstraintAnchor bottomAnchor = widget.mBottom;
            system.createObjectVariable(bottomAnchor);
            system.addEquality(widget.mTop.getSolverVariable(), top);
            system.addEquality(widget.mBottom.getSolverVariable(), bottom);
            // The baseline is pinned at top plus the baseline distance, for example top 8 and
            // distance 12 give 20, whenever the widget reports a baseline or is GONE.
            if(widget.getBaselineDistance() > 0 || widget.getVisibility() == ConstraintWidget.GONE) {
                ConstraintAnchor baselineAnchor = widget.mBaseline;
                system.createObjectVariable(baselineAnchor);
                system.addEquality(widget.mBaseline.getSolverVariable(), widget.getBaselineDistance() + top);
            }
            widget.mVerticalResolution = 2;
            widget.setY(top);
            widget.setHeight(bottom - top);
            int minHeight = widget.getMinHeight();
            if(widget.getHeight() < minHeight) {
                widget.setHeight(minHeight);
            }
        }
    }

    /**
     * The handler found in the context gets the exception first, and the default implementation
     * gets it when there is no handler. If the handler throws, the default implementation receives
     * either the same exception or a wrapper holding the handler's failure as cause.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        // Firstly, try to handle by context
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable t) {
            // When the handler rethrows the very same object, it is passed on as is rather than
            // being wrapped with itself as both cause and suppressed exception.
            if (exception != t) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", t);
                ExceptionsKt.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, exception);
            return;
        }
        // Secondly, fall back to the default handling
        CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, exception);
    }

    /**
     * generateSequence yields the destination, then each value ParentDestinationFunction returns
     * for the previous one, stopping at the first null. The method returns true on the first id
     * found in the set and false once the chain runs out.
     */
    public static final boolean isDestinationInGraph(NavDestination destination, Set destinationIds) {
        Intrinsics.checkNotNullParameter(destination, "<this>");
        Intrinsics.checkNotNullParameter(destinationIds, "destinationIds");
        for(Iterator iterator = SequencesKt.generateSequence(destination, ParentDestinationFunction.INSTANCE).iterator(); iterator.hasNext();) {
            NavDestination current = (NavDestination) iterator.next();
            if(destinationIds.contains(current.getId())) {
                return true;
            }
        }

        return false;
    }

    public static final void attachToNavController(AppCompatActivity activity, NavController navController, AppBarConfiguration configuration) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        // Only the controller and configuration are null-checked; the activity is passed on as
        // given.
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // The listener fires once for the entry already on top, so the action bar matches the
        // current screen without waiting for a change. With an empty back stack, it only reacts to
        // later changes.
        NavigationUI.setupActionBarWithNavController(activity, navController, configuration);
    }

    /**
     * Zero passes; only values below zero throw, with the name and value in the message.
     */
    public static void checkNonNegative(String name, int value) {
        if(value < 0) {
            throw new IllegalArgumentException((name + " cannot be negative but was: " + value));
        }
    }

    /**
     * All bits of flag must be set in value: value 0b0110 with flag 0b0100 gives true, with flag
     * 0b0011 gives false, and flag 0 always gives true.
     */
    public static final boolean hasFlag(int value, int flag) {
        return (flag & value) == flag;
    }

    /**
     * Reads a length-prefixed block of 18-byte records, each a sample number, an offset and two
     * skipped bytes, and stops early at a sample number of -1. For example, length 54 gives room
     * for 3 points, and a -1 in the second record trims both arrays to 1 entry.
     */
    public static SeekTable readIndexTable(ByteReader reader) {
        long[] offsets;
        reader.skipBytes(1);
        int length = reader.readInt();
        // The block end is computed before the loop so the final skip can jump past a sentinel,
        // unread records or leftover bytes; length 40 gives 2 points and 4 leftover bytes.
        long endPosition = ((long)reader.position) + ((long)length);
        int pointCount = length / 18;
        long[] sampleNumbers = new long[pointCount];
        long[] allOffsets = new long[pointCount];
        for(int i = 0; true; ++i) {
            // offsets is reset to the full array on each pass, so it is what gets returned when
            // the loop ends by count rather than by the sentinel.
            offsets = allOffsets;
            if(i >= pointCount) {
                break;
            }
            long sampleNumber = reader.readLong();
            if(sampleNumber == -1L) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, i);
                offsets = Arrays.copyOf(allOffsets, i);
                break;
            }
            sampleNumbers[i] = sampleNumber;
            allOffsets[i] = reader.readLong();
            reader.skipBytes(2);
        }

        // After an early stop, this skip moves the reader past the rest of the block, so the
        // reader always ends at the block end.
        reader.skipBytes(((int)(endPosition - ((long)reader.position))));
        return new SeekTable(sampleNumbers, offsets);
    }

    @Override
    public Object get() {
        // Each call goes through the default locator's current value and returns a newly created
        // object.
        return ServiceLocator.DEFAULT.get().create();
    }

    public static final Class toBoxedClass(KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        // The cast requires a ClassReference; any other KClass implementation makes it throw
        // ClassCastException.
        Class javaClass = ((ClassReference)kClass).getJClass();
        if(!javaClass.isPrimitive()) {
            return javaClass;
        }
        // Primitive classes map by name to their wrappers, so int gives Integer and void gives
        // Void, while String is returned unchanged above.
        String name = javaClass.getName();
        switch(name) {
            case "boolean": {
                return Boolean.class;
            }
            case "byte": {
                return Byte.class;
            }
            case "char": {
                return Character.class;
            }
            case "double": {
                return Double.class;
            }
            case "float": {
                return Float.class;
            }
            case "int": {
                return Integer.class;
            }
            case "long": {
                return Long.class;
            }
            case "short": {
                return Short.class;
            }
            case "void": {
                return Void.class;
            }
            default: {
                return javaClass;
            }
        }
    }

    @Override
    public Task then(Object result) {
        // The incoming result is ignored; every call yields a task already completed with TRUE.
        return Tasks.forResult(Boolean.TRUE);
    }

}
