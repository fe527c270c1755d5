/*
 * Caps how many frames a query pipeline passes on: process pulls from the function stored under
 * PREV_FUNC until COUNT reaches LMT, then answers nil without pulling. $init$ zeroes COUNT once
 * and hands the limit to init, which checks and stores it, while PREV_FUNC starts nil and must be
 * linked before process or reset runs. Each method follows the strand's suspend protocol: after a
 * callee yields, the method pushes its own frame above the callee's, so on resume it pops its
 * frame first and the callee then pops its own.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Object value class of {@code _LimitFunction}: passes at most {@code lmt} frames.
 */
public class $value$_LimitFunction extends AbstractObjectValue {

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        // Only process and reset are dispatched, and both ignore args; any other name throws
        // UnsupportedOperationException.
        return switch (funcName) {
            case "process" -> process(strand);
            case "reset" -> reset(strand);
            default -> throw new UnsupportedOperationException(funcName);
        };
    }

    public Object $init$(Strand strand, long lmt, boolean lmtIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // COUNT was already zeroed before the yield, so the resume path only restores the limit
        // from the saved frame.
        if (strand.resumeIndex > 0) {
            lmt = ((_LimitFunction_$init$Frame) strand.frames[--strand.resumeIndex])._2;
        } else {
            set(___init.COUNT, 0L);
        }
        init(strand, lmt, true);
        // A yield inside init saves the limit so the resumed call passes init the same value.
        if (strand.isYielded()) {
            _LimitFunction_$init$Frame frame = new _LimitFunction_$init$Frame();
            frame._2 = lmt;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
        }
        return null;
    }

    /** Panics on a negative limit. */
    public Object init(Strand strand, long lmt, boolean lmtIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // A limit of 0 is accepted; process then answers nil at once, since a COUNT of 0 already
        // meets it.
        if (lmt < 0) {
            throw BallerinaErrors.createError(___init.ERROR_REASON, (MapValue) new $typedesc$_anonType_9(___init.$type$_anonType_9,
                    new MapValue[0]).instantiate(strand, new MappingInitialValueEntry[]{new MappingInitialValueEntry.KeyValueEntry(
                    ___init.MESSAGE, StringUtils.fromString("the limit can't be negative: " + lmt))}));
        }
        set(___init.PREV_FUNC, null);
        set(___init.LMT, lmt);
        return null;
    }

    /** The previous function's next frame while fewer than lmt have been counted; nil after that. */
    public Object process(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The popped frame holds nothing this method needs, but popping keeps resumeIndex in step;
        // the limit check is skipped because it already passed before the yield.
        if (strand.resumeIndex > 0) {
            _LimitFunction_processFrame frame = (_LimitFunction_processFrame) strand.frames[--strand.resumeIndex];
        } else if ((long) get(___init.COUNT) >= (long) get(___init.LMT)) {
            return null;
        }
        Object frame = ((ObjectValue) get(___init.PREV_FUNC)).call(strand, "process");
        // On a yield the previous function's answer is not final, so COUNT stays unchanged until
        // the resumed call completes.
        if (strand.isYielded()) {
            _LimitFunction_processFrame saved = new _LimitFunction_processFrame();
            saved.state = 1;
            strand.frames[strand.resumeIndex++] = saved;
            return null;
        }
        set(___init.COUNT, (long) get(___init.COUNT) + 1);
        return frame;
    }

    /** Resets the previous function only: the count stays. */
    public Object reset(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue prevFunc = (ObjectValue) get(___init.PREV_FUNC);
        if (strand.resumeIndex > 0) {
            prevFunc = ((_LimitFunction_resetFrame) strand.frames[--strand.resumeIndex])._8;
        }
        prevFunc.call(strand, "reset");
        if (strand.isYielded()) {
            _LimitFunction_resetFrame frame = new _LimitFunction_resetFrame();
            frame._8 = prevFunc;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
        }
        return null;
    }
}
