/*
 * Wraps a do clause's function as one stage of a query pipeline: process pulls the next frame from
 * the stage in PREV_FUNC, runs the function on it for its effect and passes the same frame on,
 * while reset only forwards to that stage. Each method can suspend. When a call leaves the strand
 * yielded, the method pushes a record of its locals and state onto strand.frames and returns null;
 * when it is entered again with resumeIndex above zero, it pops that record instead of starting
 * over. init leaves PREV_FUNC null, so the stage must be linked before process or reset runs.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Object value class of {@code _DoFunction}: runs the do clause's body on each frame.
 */
public class $value$_DoFunction extends AbstractObjectValue {

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        // Only process and reset are dispatched by name; any other name throws.
        return switch (funcName) {
            case "process" -> process(strand);
            case "reset" -> reset(strand);
            default -> throw new UnsupportedOperationException(funcName);
        };
    }

    public Object $init$(Strand strand, FPValue doFunc, boolean doFuncIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            // On resume, the function saved at suspension replaces the argument.
            doFunc = ((_DoFunction_$init$Frame) strand.frames[--strand.resumeIndex])._2;
        }
        init(strand, doFunc, true);
        if (strand.isYielded()) {
            _DoFunction_$init$Frame frame = new _DoFunction_$init$Frame();
            frame._2 = doFunc;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
        }
        return null;
    }

    public Object init(Strand strand, FPValue doFunc, boolean doFuncIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        set(___init.PREV_FUNC, null);
        set(___init.DO_FUNC, doFunc);
        return null;
    }

    /** Runs the function on the previous function's next frame and gives that frame; nil or an error passes through. */
    public Object process(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object frame = null;
        if (strand.resumeIndex > 0) {
            _DoFunction_processFrame saved = (_DoFunction_processFrame) strand.frames[--strand.resumeIndex];
            state = saved.state;
            frame = saved._4;
        }
        call: {
            // State 2 means the frame was already fetched before a suspension inside the do
            // function, so it is reused rather than pulled again, which would skip a frame.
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
            // The function's result is ignored; the frame it received is what this stage returns.
            state = 2;
            ((FPValue) get(___init.DO_FUNC)).call(new Object[]{strand, frame, true});
            if (!strand.isYielded()) {
                return frame;
            }
        }
        _DoFunction_processFrame saved = new _DoFunction_processFrame();
        saved.state = state;
        saved._4 = frame;
        // The saved state tells the next entry which call to redo: 1 fetches from the previous
        // stage, 2 reruns the function on the saved frame.
        strand.frames[strand.resumeIndex++] = saved;
        return null;
    }

    public Object reset(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue prevFunc = (ObjectValue) get(___init.PREV_FUNC);
        if (strand.resumeIndex > 0) {
            prevFunc = ((_DoFunction_resetFrame) strand.frames[--strand.resumeIndex])._8;
        }
        prevFunc.call(strand, "reset");
        if (strand.isYielded()) {
            _DoFunction_resetFrame frame = new _DoFunction_resetFrame();
            frame._8 = prevFunc;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
        }
        return null;
    }
}
