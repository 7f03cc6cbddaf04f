package app.core;

import a4.SeekTable;

import b8.CoroutineExceptionHandler;
import b8.CoroutineExceptionHandlerImplKt;

import d1.NavBackStackEntry;
import d1.NavController;
import d1.NavDestination;
import d1.ParentDestinationFunction;

import e.AppCompatActivity;

import g1.ActionBarOnDestinationChangedListener;
import g1.AppBarConfiguration;

import g4.ExceptionUtils;

import j4.ByteReader;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import m7.CoroutineContext;

import o4.ServiceLocator;

import q.LinearSystem;

import s.ConstraintAnchor;
import s.ConstraintWidget;
import s.ConstraintWidgetContainer;

import s4.Defaults;
import s4.Provider;

import t7.ClassReference;
import t7.Intrinsics;

import v4.SuccessContinuation;
import v4.Task;
import v4.Tasks;

import y7.KClass;

import z7.SequencesKt;

public class CommonUtils implements SuccessContinuation, Provider {
    public static boolean[] flags = new boolean[3];
    public static final CommonUtils INSTANCE = new CommonUtils();

    // Always throws a NullPointerException.
    public void measureChild(float contentWidth, float contentHeight, u5.l_2 target) {
        throw null;
    }

    // Resolves a widget that matches its parent directly in the solver.
    public static void setupHorizontalConstraints(ConstraintWidgetContainer container, LinearSystem system, ConstraintWidget widget) {
        // Both resolutions start at -1, so an axis that fails its check stays unresolved.
        widget.mHorizontalResolution = -1;
        widget.mVerticalResolution = -1;
        // Each axis is pinned only when the container's behavior there is not 2 and the widget's
        // is 4. Example: container width 200 with margins 10 and 20 gives left 10, right 180 and
        // width 170.
        if(container.mListDimensionBehaviors[0] != 2 && widget.mListDimensionBehaviors[0] == 4) {
            int left = widget.mLeft.mMargin;
            int right = container.getWidth() - widget.mRight.mMargin;
            ConstraintAnchor leftAnchor = widget.mLeft;
            leftAnchor.mSolverVariable = system.createObjectVariable(leftAnchor);
            ConstraintAnchor rightAnchor = widget.mRight;
            rightAnchor.mSolverVariable = system.createObjectVariable(rightAnchor);
            system.addEquality(widget.mLeft.mSolverVariable, left);
            system.addEquality(widget.mRight.mSolverVariable, right);
            widget.mHorizontalResolution = 2;
            widget.mX = left;
            widget.mWidth = right - left;
            int minWidth = widget.mMinWidth;
            // The width is raised to the minimum, but the solver equalities above keep the
            // unclamped edges.
            if(widget.mWidth < minWidth) {
                widget.mWidth = minWidth;
            }
        }

        // Same as the horizontal pass, plus the baseline.
        if(container.mListDimensionBehaviors[1] != 2 && widget.mListDimensionBehaviors[1] == 4) {
            int top = widget.mTop.mMargin;
            int bottom = container.getHeight() - widget.mBottom.mMargin;
            ConstraintAnchor topAnchor = widget.mTop;
            topAnchor.mSolverVariable = system.createObjectVariable(topAnchor);
            ConstraintAnchor bottomAnchor = widget.mBottom;
            bottomAnchor.mSolverVariable = system.createObjectVariable(bottomAnchor);
            system.addEquality(widget.mTop.mSolverVariable, top);
            system.addEquality(widget.mBottom.mSolverVariable, bottom);
            // The baseline is pinned at top plus the baseline distance. Example: top 8 and
            // distance 12 give 20.
            if(widget.mBaselineDistance > 0 || widget.mVisibility == 8) {
                ConstraintAnchor baselineAnchor = widget.mBaseline;
                baselineAnchor.mSolverVariable = system.createObjectVariable(baselineAnchor);
                system.addEquality(widget.mBaseline.mSolverVariable, widget.mBaselineDistance + top);
            }
            widget.mVerticalResolution = 2;
            widget.mY = top;
            widget.mHeight = bottom - top;
            int minHeight = widget.mMinHeight;
            if(widget.mHeight < minHeight) {
                widget.mHeight = minHeight;
            }
        }
    }

    /**
     * Passes the exception to the context's handler if it has one, otherwise to the default
     * handling. If the handler itself throws, the default handling gets that failure instead.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        // Firstly, try to handle by context
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key.$$INSTANCE);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable t) {
            // A handler that rethrows the same exception passes it on unwrapped, so it is never
            // added as suppressed to itself.
            if (exception != t) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", t);
                ExceptionUtils.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, exception);
            return;
        }
        // Secondly, fall back to the default handling
        CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, exception);
    }

    /**
     * Walks from the destination itself through the chain given by ParentDestinationFunction and
     * returns true at the first id found in the set. An empty set always gives false.
     */
    public static final boolean isDestinationInGraph(NavDestination destination, Set destinationIds) {
        Intrinsics.checkNotNullParameter(destination, "<this>");
        Intrinsics.checkNotNullParameter(destinationIds, "destinationIds");
        // Value unused.
        int unused = NavDestination.A;
        for(Iterator iterator = SequencesKt.generateSequence(destination, ParentDestinationFunction.INSTANCE).iterator(); iterator.hasNext();) {
            NavDestination current = (NavDestination) iterator.next();
            if(destinationIds.contains(current.id)) {
                return true;
            }
        }

        return false;
    }

    public static final void attachToNavController(AppCompatActivity activity, NavController navController, AppBarConfiguration configuration) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        ActionBarOnDestinationChangedListener listener = new ActionBarOnDestinationChangedListener(activity, configuration);
        navController.onDestinationChangedListeners.add(listener);
        // Fires once for the entry already on top, so the action bar matches the current screen
        // without waiting for a change. With an empty back queue, the listener only reacts to
        // later changes.
        if(!navController.backQueue.isEmpty()) {
            NavBackStackEntry entry = navController.backQueue.last();
            listener.onDestinationChanged(navController, entry.destination, entry.arguments);
        }
    }

    /**
     * Zero passes. Example message: "size cannot be negative but was: -3".
     */
    public static void checkNonNegative(String name, int value) {
        if(value < 0) {
            throw new IllegalArgumentException((name + " cannot be negative but was: " + value));
        }
    }

    /**
     * True only if every bit of flag is set in value. Value 6 with flag 4 gives true; flag 5 gives
     * false. Flag 0 always gives true.
     */
    public static final boolean hasFlag(int value, int flag) {
        return (flag & value) == flag;
    }

    /**
     * Skips one byte and reads an int length, then reads length / 18 points. Each point is an
     * 8-byte sample number, an 8-byte offset and 2 skipped bytes. Example: length 54 gives 3
     * points.
     */
    public static SeekTable readIndexTable(ByteReader reader) {
        long[] offsets;
        reader.skipBytes(1);
        int length = reader.readInt();
        // Computed in long so position plus length cannot overflow int. The reader always ends
        // here, past any remainder of a length not divisible by 18.
        long endPosition = ((long)reader.position) + ((long)length);
        int pointCount = length / 18;
        long[] sampleNumbers = new long[pointCount];
        long[] allOffsets = new long[pointCount];
        // offsets is reset to the full array on each pass, so a normal exit returns it untrimmed.
        for(int i = 0; true; ++i) {
            offsets = allOffsets;
            if(i >= pointCount) {
                break;
            }
            long sampleNumber = reader.readLong();
            // A sample number of -1 ends the table early. Both arrays are trimmed to the points
            // already read, and the bytes left after the marker are passed by the final skip.
            if(sampleNumber == -1L) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, i);
                offsets = Arrays.copyOf(allOffsets, i);
                break;
            }
            sampleNumbers[i] = sampleNumber;
            allOffsets[i] = reader.readLong();
            reader.skipBytes(2);
        }

        reader.skipBytes(((int)(endPosition - ((long)reader.position))));
        return new SeekTable(sampleNumbers, offsets);
    }

    @Override
    public Object get() {
        // Value unused.
        List entries = Defaults.entries;
        return ServiceLocator.DEFAULT.get().create();
    }

    /**
     * Returns the wrapper class for a primitive, for example int to Integer and void to Void.
     * Other classes are returned unchanged.
     */
    public static final Class toBoxedClass(KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        Class javaClass = ((ClassReference)kClass).getJClass();
        if(!javaClass.isPrimitive()) {
            return javaClass;
        }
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

    /**
     * Ignores the result. Every call yields a task holding Boolean.TRUE.
     */
    @Override
    public Task then(Object result) {
        return Tasks.forResult(Boolean.TRUE);
    }

}
