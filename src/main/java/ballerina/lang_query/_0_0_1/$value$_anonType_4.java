/*
 * Wraps a pipeline object and turns each map frame the pipeline produces into a one-entry record.
 * $init$ or init must run before next, because next reads the pipeline from the field that init
 * sets. When a callee yields, $init$ and next save their arguments in a state-1 frame on the
 * strand and read them back on resume. Dynamic calls go through call, which dispatches only
 * "next".
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;

/**
 * Object value class of {@code $anonType$4}: the iterator of a pipeline's stream.
 */
public class $value$_anonType_4 extends AbstractObjectValue {

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        return switch (funcName) {
            case "next" -> next(strand);
            // Every other name throws UnsupportedOperationException, so next is the only method
            // reachable by name.
            default -> throw new UnsupportedOperationException(funcName);
        };
    }

    public Object $init$(Strand strand, ObjectValue pipeline, boolean pipelineIsSet, TypedescValue outputType, boolean outputTypeIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // On resume the saved pipeline and outputType replace the ones passed in; the two isSet
        // flags are not kept, and init receives true for both.
        if (strand.resumeIndex > 0) {
            _anonType_4_$init$Frame frame = (_anonType_4_$init$Frame) strand.frames[--strand.resumeIndex];
            pipeline = frame._2;
            outputType = frame._3;
        }
        init(strand, pipeline, true, outputType, true);
        // If init yielded, both arguments are saved under state 1 so that a repeat call resumes
        // with the same values; $init$ returns null in every case.
        if (strand.isYielded()) {
            _anonType_4_$init$Frame frame = new _anonType_4_$init$Frame();
            frame._2 = pipeline;
            frame._3 = outputType;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
        }
        return null;
    }

    public Object init(Strand strand, ObjectValue pipeline, boolean pipelineIsSet, TypedescValue outputType, boolean outputTypeIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        set(___init.PIPELINE, pipeline);
        set(___init.OUTPUT_TYPE, outputType);
        return null;
    }

    /** The selected value of the pipeline's next frame as {value: …}; nil or an error passes through. */
    public Object next(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue pipeline = (ObjectValue) get(___init.PIPELINE);
        // When resuming, the pipeline comes from the saved frame, not from the field read above.
        if (strand.resumeIndex > 0) {
            pipeline = ((_anonType_4_nextFrame) strand.frames[--strand.resumeIndex])._2;
        }
        Object frame = pipeline.call(strand, "next");
        // A yield in the pipeline saves it in a state-1 frame and returns null; the caller must
        // call next again on the same strand to get the frame.
        if (strand.isYielded()) {
            _anonType_4_nextFrame newFrame = new _anonType_4_nextFrame();
            newFrame._2 = pipeline;
            newFrame.state = 1;
            strand.frames[strand.resumeIndex++] = newFrame;
            return null;
        }
        if (!(frame instanceof MapValue)) {
            return frame;
        }
        // Example: a pipeline frame whose "$value$" entry is 7 becomes a new $anonType$8 value
        // {value: 7}; other entries of the frame are dropped.
        return new $typedesc$_anonType_8(___init.$type$_anonType_8, new MapValue[0]).instantiate(strand, new MappingInitialValueEntry[]{
                new MappingInitialValueEntry.KeyValueEntry(___init.VALUE, ((MapValue) frame).get(___init.SELECTED_VALUE))});
    }
}
