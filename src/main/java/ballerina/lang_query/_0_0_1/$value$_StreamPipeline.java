/*
 * Holds one query's chain of stream functions as a backward-linked list: STREAM_FUNCTION is the
 * last function, and each function reaches the one before it through its PREV_FUNC, ending at the
 * init function over the source collection. next and reset call only the last function, which
 * pulls from or resets its predecessors in turn. init must run before any addStreamFunction, and
 * each added function must already be initialized, because its own init sets PREV_FUNC to nil.
 * getStream wraps the pipeline in a stream for the result type kept in RES_TYPE.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.StreamValue;
import org.ballerinalang.jvm.values.TypedescValue;

/**
 * Object value class of {@code _StreamPipeline}: the chain of stream functions of one query, the
 * last one current.
 */
public class $value$_StreamPipeline extends AbstractObjectValue {

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        // addStreamFunction reads its function from args[0] and its is-set flag from args[1]; the
        // other methods take no arguments, and any other name throws
        // UnsupportedOperationException.
        return switch (funcName) {
            case "next" -> next(strand);
            case "reset" -> reset(strand);
            case "addStreamFunction" -> addStreamFunction(strand, (ObjectValue) args[0], (boolean) args[1]);
            case "getStream" -> getStream(strand);
            default -> throw new UnsupportedOperationException(funcName);
        };
    }

    public Object $init$(Strand strand, Object collection, boolean collectionIsSet, TypedescValue resType, boolean resTypeIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Resume restores the collection and result type saved when init yielded.
        if (strand.resumeIndex > 0) {
            _StreamPipeline_$init$Frame frame = (_StreamPipeline_$init$Frame) strand.frames[--strand.resumeIndex];
            collection = frame._2;
            resType = frame._3;
        }
        init(strand, collection, true, resType, true);
        if (strand.isYielded()) {
            _StreamPipeline_$init$Frame frame = new _StreamPipeline_$init$Frame();
            frame._2 = collection;
            frame._3 = resType;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
        }
        return null;
    }

    /** Starts the chain with an init function over the collection. */
    public Object init(Strand strand, Object collection, boolean collectionIsSet, TypedescValue resType, boolean resTypeIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $value$_InitFunction initFunction;
        // On resume the init function created before the yield is reused rather than making a
        // second one.
        if (strand.resumeIndex > 0) {
            _StreamPipeline_initFrame frame = (_StreamPipeline_initFrame) strand.frames[--strand.resumeIndex];
            collection = frame._2;
            resType = frame._3;
            initFunction = ($value$_InitFunction) frame._4;
        } else {
            initFunction = new $value$_InitFunction();
        }
        initFunction.$init$(strand, collection, true);
        // STREAM_FUNCTION and RES_TYPE are set only once the init function is fully initialized.
        if (strand.isYielded()) {
            _StreamPipeline_initFrame frame = new _StreamPipeline_initFrame();
            frame._2 = collection;
            frame._3 = resType;
            frame._4 = initFunction;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return null;
        }
        set(___init.STREAM_FUNCTION, initFunction);
        set(___init.RES_TYPE, resType);
        return null;
    }

    /** The next frame of the current stream function. */
    public Object next(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue streamFunction = (ObjectValue) get(___init.STREAM_FUNCTION);
        if (strand.resumeIndex > 0) {
            streamFunction = ((_StreamPipeline_nextFrame) strand.frames[--strand.resumeIndex])._2;
        }
        // Whatever the last function answers, whether a frame, nil at the end or an error, is
        // passed through.
        Object frame = streamFunction.call(strand, "process");
        if (strand.isYielded()) {
            _StreamPipeline_nextFrame newFrame = new _StreamPipeline_nextFrame();
            newFrame._2 = streamFunction;
            newFrame.state = 1;
            strand.frames[strand.resumeIndex++] = newFrame;
            return null;
        }
        return frame;
    }

    public Object reset(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue streamFunction = (ObjectValue) get(___init.STREAM_FUNCTION);
        if (strand.resumeIndex > 0) {
            streamFunction = ((_StreamPipeline_resetFrame) strand.frames[--strand.resumeIndex])._2;
        }
        streamFunction.call(strand, "reset");
        if (strand.isYielded()) {
            _StreamPipeline_resetFrame frame = new _StreamPipeline_resetFrame();
            frame._2 = streamFunction;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
        }
        return null;
    }

    /** Puts the function after the current one and makes it current. */
    public Object addStreamFunction(Strand strand, ObjectValue streamFunction, boolean streamFunctionIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Example: after init, adding function A and then function B leaves STREAM_FUNCTION as B,
        // B's PREV_FUNC as A and A's PREV_FUNC as the init function, so next calls B's process
        // first.
        streamFunction.set(___init.PREV_FUNC, get(___init.STREAM_FUNCTION));
        set(___init.STREAM_FUNCTION, streamFunction);
        return null;
    }

    /** A stream of the result type over this pipeline. */
    public StreamValue getStream(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $value$_anonType_4 iterator;
        // The iterator object made before a yield is reused on resume.
        if (strand.resumeIndex > 0) {
            iterator = ($value$_anonType_4) ((_StreamPipeline_getStreamFrame) strand.frames[--strand.resumeIndex])._2;
        } else {
            iterator = new $value$_anonType_4();
        }
        TypedescValue resType = (TypedescValue) get(___init.RES_TYPE);
        // The iterator receives this pipeline and resType, and the stream's type is the one
        // resType describes.
        iterator.$init$(strand, this, true, resType, true);
        if (strand.isYielded()) {
            _StreamPipeline_getStreamFrame frame = new _StreamPipeline_getStreamFrame();
            frame._2 = iterator;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return null;
        }
        return new StreamValue(resType.getDescribingType(), iterator);
    }
}
