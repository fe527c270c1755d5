/*
 * Wraps a where clause's function as a pipeline stage that pulls frames from PREV_FUNC and drops
 * each one the function rejects. It loops until a frame passes or the previous stage ends, and
 * reset forwards to the previous stage. Every method pushes a record of its state onto
 * strand.frames when a call leaves the strand yielded, and pops it when entered again with
 * resumeIndex above zero.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Object value class of {@code _FilterFunction}: keeps the frames for which the where clause's function is true.
 */
public class $value$_FilterFunction extends AbstractObjectValue {

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        return switch (funcName) {
            case "process" -> process(strand);
            case "reset" -> reset(strand);
            default -> throw new UnsupportedOperationException(funcName);
        };
    }

    public Object $init$(Strand strand, FPValue filterFunc, boolean filterFuncIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            filterFunc = ((_FilterFunction_$init$Frame) strand.frames[--strand.resumeIndex])._2;
        }
        init(strand, filterFunc, true);
        if (strand.isYielded()) {
            _FilterFunction_$init$Frame frame = new _FilterFunction_$init$Frame();
            frame._2 = filterFunc;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
        }
        return null;
    }

    public Object init(Strand strand, FPValue filterFunc, boolean filterFuncIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        set(___init.PREV_FUNC, null);
        set(___init.FILTER_FUNC, filterFunc);
        return null;
    }

    /** The previous function's next frame for which the function is true; nil or an error passes through. */
    public Object process(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object frame = null;
        if (strand.resumeIndex > 0) {
            _FilterFunction_processFrame saved = (_FilterFunction_processFrame) strand.frames[--strand.resumeIndex];
            state = saved.state;
            frame = saved._4;
        }
        while (true) {
            // Skipped in state 2, when the frame was pulled before the function suspended, so the
            // resumed call tests that same frame.
            if (state != 2) {
                state = 1;
                frame = ((ObjectValue) get(___init.PREV_FUNC)).call(strand, "process");
                if (strand.isYielded()) {
                    break;
                }
                if (!(frame instanceof MapValue)) {
                    return frame;
                }
            }
            state = 2;
            // The result is cast to boolean, so the function must return one.
            Object keep = ((FPValue) get(___init.FILTER_FUNC)).call(new Object[]{strand, frame, true});
            if (strand.isYielded()) {
                break;
            }
            // With minAge 18 over Ann 34, Ben 17 and Cleo 21, the first call returns Ann; the
            // second tests Ben, gets false, loops and returns Cleo.
            if ((boolean) keep) {
                return frame;
            }
            // Going back to state 1 makes the next pass pull a new frame rather than retest this
            // one.
            state = 1;
        }
        // Reached only through a break after a yield; a nil or an error from the previous stage
        // returns directly.
        _FilterFunction_processFrame saved = new _FilterFunction_processFrame();
        saved.state = state;
        saved._4 = frame;
        strand.frames[strand.resumeIndex++] = saved;
        return null;
    }

    public Object reset(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue prevFunc = (ObjectValue) get(___init.PREV_FUNC);
        if (strand.resumeIndex > 0) {
            prevFunc = ((_FilterFunction_resetFrame) strand.frames[--strand.resumeIndex])._8;
        }
        // Reset only forwards, since this stage keeps no position of its own.
        prevFunc.call(strand, "reset");
        if (strand.isYielded()) {
            _FilterFunction_resetFrame frame = new _FilterFunction_resetFrame();
            frame._8 = prevFunc;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
        }
        return null;
    }
}
