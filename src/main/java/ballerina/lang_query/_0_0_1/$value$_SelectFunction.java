/*
 * Maps each frame of the previous function through the function stored under SELECT_FUNC and
 * returns whatever that function answers. process runs in two steps, pulling a frame and then
 * calling the function, and a yield in either step saves the step and the frame so the resumed
 * call never pulls a frame twice. reset only passes through to the previous function, and
 * PREV_FUNC starts nil, so it must be linked before either method runs.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Object value class of {@code _SelectFunction}: applies the select clause's function, which puts
 * the selected value into the frame under {@code $value$}.
 */
public class $value$_SelectFunction extends AbstractObjectValue {

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        // Only process and reset are dispatched; any other name throws
        // UnsupportedOperationException.
        return switch (funcName) {
            case "process" -> process(strand);
            case "reset" -> reset(strand);
            default -> throw new UnsupportedOperationException(funcName);
        };
    }

    public Object $init$(Strand strand, FPValue selectFunc, boolean selectFuncIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            selectFunc = ((_SelectFunction_$init$Frame) strand.frames[--strand.resumeIndex])._2;
        }
        init(strand, selectFunc, true);
        if (strand.isYielded()) {
            _SelectFunction_$init$Frame frame = new _SelectFunction_$init$Frame();
            frame._2 = selectFunc;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
        }
        return null;
    }

    public Object init(Strand strand, FPValue selectFunc, boolean selectFuncIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        set(___init.PREV_FUNC, null);
        set(___init.SELECT_FUNC, selectFunc);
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
            _SelectFunction_processFrame saved = (_SelectFunction_processFrame) strand.frames[--strand.resumeIndex];
            state = saved.state;
            frame = saved._4;
        }
        // The labeled block lets a yield in either step break out to the shared save code below.
        call: {
            // State 2 on resume means the frame was already pulled and only the select call is
            // repeated; any other state pulls again, and the previous function pops its own saved
            // frame.
            if (state != 2) {
                state = 1;
                frame = ((ObjectValue) get(___init.PREV_FUNC)).call(strand, "process");
                if (strand.isYielded()) {
                    break call;
                }
                // Nil ends the stream and an error aborts it; both bypass the select function.
                if (!(frame instanceof MapValue)) {
                    return frame;
                }
            }
            state = 2;
            // The result is returned as is, so an error from the select function reaches the
            // caller as well.
            Object result = ((FPValue) get(___init.SELECT_FUNC)).call(new Object[]{strand, frame, true});
            if (!strand.isYielded()) {
                return result;
            }
        }
        _SelectFunction_processFrame saved = new _SelectFunction_processFrame();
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
        // On resume the previous function saved at the yield is used.
        if (strand.resumeIndex > 0) {
            prevFunc = ((_SelectFunction_resetFrame) strand.frames[--strand.resumeIndex])._8;
        }
        prevFunc.call(strand, "reset");
        if (strand.isYielded()) {
            _SelectFunction_resetFrame frame = new _SelectFunction_resetFrame();
            frame._8 = prevFunc;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
        }
        return null;
    }
}
