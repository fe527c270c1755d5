/*
 * Wraps a let clause's function as a pipeline stage with the same flow as the input stage: process
 * pulls a frame from PREV_FUNC and returns what the function makes of it. reset only forwards to
 * PREV_FUNC, which init leaves null until the stage is linked. On suspension a record holding the
 * state and the pulled frame is pushed, and re-entry with resumeIndex above zero pops it.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Object value class of {@code _LetFunction}: applies the let clause's function, which adds its variables to each frame.
 */
public class $value$_LetFunction extends AbstractObjectValue {

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        // Any name other than process or reset throws UnsupportedOperationException.
        return switch (funcName) {
            case "process" -> process(strand);
            case "reset" -> reset(strand);
            default -> throw new UnsupportedOperationException(funcName);
        };
    }

    public Object $init$(Strand strand, FPValue letFunc, boolean letFuncIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            // A resumed $init$ takes its function from the saved record; init itself only sets two
            // fields and has no call that can suspend.
            letFunc = ((_LetFunction_$init$Frame) strand.frames[--strand.resumeIndex])._2;
        }
        init(strand, letFunc, true);
        if (strand.isYielded()) {
            _LetFunction_$init$Frame frame = new _LetFunction_$init$Frame();
            frame._2 = letFunc;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
        }
        return null;
    }

    public Object init(Strand strand, FPValue letFunc, boolean letFuncIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        set(___init.PREV_FUNC, null);
        set(___init.LET_FUNC, letFunc);
        return null;
    }

    /** What the function makes of the previous function's next frame; nil or an error passes through. */
    public Object process(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object frame = null;
        if (strand.resumeIndex > 0) {
            _LetFunction_processFrame saved = (_LetFunction_processFrame) strand.frames[--strand.resumeIndex];
            state = saved.state;
            frame = saved._4;
        }
        call: {
            // Skipped in state 2, so a frame pulled before the function suspended is not lost by
            // pulling another.
            if (state != 2) {
                state = 1;
                frame = ((ObjectValue) get(___init.PREV_FUNC)).call(strand, "process");
                if (strand.isYielded()) {
                    break call;
                }
                if (!(frame instanceof MapValue)) {
                    return frame;
                }
            }
            state = 2;
            // The function receives {strand, frame, true}; the example's clause helper takes the
            // frame from index 1.
            Object result = ((FPValue) get(___init.LET_FUNC)).call(new Object[]{strand, frame, true});
            if (!strand.isYielded()) {
                return result;
            }
        }
        // On resume, a saved state of 1 redoes the pull, and a saved state of 2 reruns the
        // function on the saved frame.
        _LetFunction_processFrame saved = new _LetFunction_processFrame();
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
            prevFunc = ((_LetFunction_resetFrame) strand.frames[--strand.resumeIndex])._8;
        }
        prevFunc.call(strand, "reset");
        if (strand.isYielded()) {
            _LetFunction_resetFrame frame = new _LetFunction_resetFrame();
            frame._8 = prevFunc;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
        }
        return null;
    }
}
