/*
 * Gives the module's entry points that compiled query code calls. Each create function wraps a
 * clause's function pointer, a limit count or a pipeline to join in a stream-function object, and
 * addStreamFunction chains it onto a pipeline. getStreamFromPipeline then yields the stream, which
 * toArray, toString, toXML, addToTable and consumeStream drain by calling next on its iterator
 * until an item that is not a record comes back. Every function except print and mergeFrames
 * follows one suspension protocol on the strand: it panics when strand.cancel is set, restores its
 * locals from the top saved frame when resumeIndex is above zero, and after a call that leaves the
 * strand yielded it pushes a frame with those locals and returns null, so that repeating the same
 * call resumes it. Inner calls push their frames before outer ones, so a resumed function must pop
 * its own frame before calling the code that pops the next.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.StreamValue;
import org.ballerinalang.jvm.values.TableValueImpl;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * The module's functions: a compiled query builds a pipeline with them, one stream function a
 * clause, and collects its stream.
 */
public class query {

    /**
     * Builds a pipeline over collection with result type resType; the IsSet flags are ignored and
     * true is always passed on to $init$.
     */
    public static ObjectValue createPipeline(Strand strand, Object collection, boolean collectionIsSet, TypedescValue resType,
            boolean resTypeIsSet) {
        // Checked before anything else, so a cancelled strand panics before any frame is popped or
        // any state changes.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $value$_StreamPipeline pipeline;
        // A positive resumeIndex means an earlier call yielded and the top frame is this call's;
        // it is popped before $init$ so that $init$ finds its own frame next.
        if (strand.resumeIndex > 0) {
            createPipelineFrame frame = (createPipelineFrame) strand.frames[--strand.resumeIndex];
            collection = frame._1;
            resType = frame._2;
            // The half-initialised pipeline from the yielded call is reused, so $init$ re-enters
            // that same object instead of starting over on a new one.
            pipeline = ($value$_StreamPipeline) frame._3;
        } else {
            pipeline = new $value$_StreamPipeline();
        }
        pipeline.$init$(strand, collection, true, resType, true);
        // Yielded inside $init$: the arguments and the object are saved with state 1 and null is
        // returned, and the caller must call again with the same strand to finish.
        if (strand.isYielded()) {
            createPipelineFrame frame = new createPipelineFrame();
            frame._1 = collection;
            frame._2 = resType;
            frame._3 = pipeline;
            frame.state = 1;
            // The frame is stored at resumeIndex before the increment, so resumeIndex again points
            // just past the top frame, as the pop at the start of the next call expects.
            strand.frames[strand.resumeIndex++] = frame;
            return null;
        }
        return pipeline;
    }

    /**
     * Same protocol as createPipeline, wrapping inputFunc in an input stream function; on resume
     * the saved object is initialised again.
     */
    public static ObjectValue createInputFunction(Strand strand, FPValue inputFunc, boolean inputFuncIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $value$_InputFunction function;
        if (strand.resumeIndex > 0) {
            createInputFunctionFrame frame = (createInputFunctionFrame) strand.frames[--strand.resumeIndex];
            inputFunc = frame._1;
            function = ($value$_InputFunction) frame._2;
        } else {
            function = new $value$_InputFunction();
        }
        function.$init$(strand, inputFunc, true);
        if (strand.isYielded()) {
            createInputFunctionFrame frame = new createInputFunctionFrame();
            frame._1 = inputFunc;
            frame._2 = function;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return null;
        }
        return function;
    }

    /**
     * Same protocol, wrapping the let clause's function; ClausesTest's let function puts a new
     * variable into the frame and returns that frame.
     */
    public static ObjectValue createLetFunction(Strand strand, FPValue letFunc, boolean letFuncIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $value$_LetFunction function;
        if (strand.resumeIndex > 0) {
            createLetFunctionFrame frame = (createLetFunctionFrame) strand.frames[--strand.resumeIndex];
            letFunc = frame._1;
            function = ($value$_LetFunction) frame._2;
        } else {
            function = new $value$_LetFunction();
        }
        function.$init$(strand, letFunc, true);
        if (strand.isYielded()) {
            createLetFunctionFrame frame = new createLetFunctionFrame();
            frame._1 = letFunc;
            frame._2 = function;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return null;
        }
        return function;
    }

    /**
     * Same protocol, wrapping the where clause's function, whose boolean result decides whether a
     * frame goes on; ClausesTest shows a suspension inside it resuming at the same frame.
     */
    public static ObjectValue createFilterFunction(Strand strand, FPValue filterFunc, boolean filterFuncIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $value$_FilterFunction function;
        if (strand.resumeIndex > 0) {
            createFilterFunctionFrame frame = (createFilterFunctionFrame) strand.frames[--strand.resumeIndex];
            filterFunc = frame._1;
            function = ($value$_FilterFunction) frame._2;
        } else {
            function = new $value$_FilterFunction();
        }
        function.$init$(strand, filterFunc, true);
        if (strand.isYielded()) {
            createFilterFunctionFrame frame = new createFilterFunctionFrame();
            frame._1 = filterFunc;
            frame._2 = function;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return null;
        }
        return function;
    }

    /**
     * Same protocol, wrapping the do clause's function, which ClausesTest shows running once for
     * each frame.
     */
    public static ObjectValue createDoFunction(Strand strand, FPValue doFunc, boolean doFuncIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $value$_DoFunction function;
        if (strand.resumeIndex > 0) {
            createDoFunctionFrame frame = (createDoFunctionFrame) strand.frames[--strand.resumeIndex];
            doFunc = frame._1;
            function = ($value$_DoFunction) frame._2;
        } else {
            function = new $value$_DoFunction();
        }
        function.$init$(strand, doFunc, true);
        if (strand.isYielded()) {
            createDoFunctionFrame frame = new createDoFunctionFrame();
            frame._1 = doFunc;
            frame._2 = function;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return null;
        }
        return function;
    }

    /**
     * Same protocol, wrapping collectionFunc, which gives the inner collection for each outer
     * frame; ClausesTest shows an int result making the drain panic and an error result being
     * returned.
     */
    public static ObjectValue createNestedFromFunction(Strand strand, FPValue collectionFunc, boolean collectionFuncIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $value$_NestedFromFunction function;
        if (strand.resumeIndex > 0) {
            createNestedFromFunctionFrame frame = (createNestedFromFunctionFrame) strand.frames[--strand.resumeIndex];
            collectionFunc = frame._1;
            function = ($value$_NestedFromFunction) frame._2;
        } else {
            function = new $value$_NestedFromFunction();
        }
        function.$init$(strand, collectionFunc, true);
        if (strand.isYielded()) {
            createNestedFromFunctionFrame frame = new createNestedFromFunctionFrame();
            frame._1 = collectionFunc;
            frame._2 = function;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return null;
        }
        return function;
    }

    /**
     * Same protocol with a count instead of a function; lmt is saved in the frame as a plain long,
     * and ClausesTest shows -1 making this call throw an ErrorValue.
     */
    public static ObjectValue createLimitFunction(Strand strand, long lmt, boolean lmtIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $value$_LimitFunction function;
        if (strand.resumeIndex > 0) {
            createLimitFunctionFrame frame = (createLimitFunctionFrame) strand.frames[--strand.resumeIndex];
            lmt = frame._1;
            function = ($value$_LimitFunction) frame._2;
        } else {
            function = new $value$_LimitFunction();
        }
        function.$init$(strand, lmt, true);
        if (strand.isYielded()) {
            createLimitFunctionFrame frame = new createLimitFunctionFrame();
            frame._1 = lmt;
            frame._2 = function;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return null;
        }
        return function;
    }

    /**
     * Wraps the right-hand pipeline and the on condition; JoinTest shows matches coming in left
     * order, then right order, and a bare stream on the right making the join panic.
     */
    public static ObjectValue createInnerJoinFunction(Strand strand, ObjectValue pipelineToJoin, boolean pipelineToJoinIsSet,
            FPValue onCondition, boolean onConditionIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $value$_InnerJoinFunction function;
        if (strand.resumeIndex > 0) {
            createInnerJoinFunctionFrame frame = (createInnerJoinFunctionFrame) strand.frames[--strand.resumeIndex];
            pipelineToJoin = frame._1;
            onCondition = frame._2;
            function = ($value$_InnerJoinFunction) frame._3;
        } else {
            function = new $value$_InnerJoinFunction();
        }
        function.$init$(strand, pipelineToJoin, true, onCondition, true);
        if (strand.isYielded()) {
            createInnerJoinFunctionFrame frame = new createInnerJoinFunctionFrame();
            frame._1 = pipelineToJoin;
            frame._2 = onCondition;
            frame._3 = function;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return null;
        }
        return function;
    }

    /**
     * Same protocol as the inner join, but JoinTest shows a left frame with no match still giving
     * one row whose joined variable is nil.
     */
    public static ObjectValue createOuterJoinFunction(Strand strand, ObjectValue pipelineToJoin, boolean pipelineToJoinIsSet,
            FPValue onCondition, boolean onConditionIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $value$_OuterJoinFunction function;
        if (strand.resumeIndex > 0) {
            createOuterJoinFunctionFrame frame = (createOuterJoinFunctionFrame) strand.frames[--strand.resumeIndex];
            pipelineToJoin = frame._1;
            onCondition = frame._2;
            function = ($value$_OuterJoinFunction) frame._3;
        } else {
            function = new $value$_OuterJoinFunction();
        }
        function.$init$(strand, pipelineToJoin, true, onCondition, true);
        if (strand.isYielded()) {
            createOuterJoinFunctionFrame frame = new createOuterJoinFunctionFrame();
            frame._1 = pipelineToJoin;
            frame._2 = onCondition;
            frame._3 = function;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return null;
        }
        return function;
    }

    public static ObjectValue createSelectFunction(Strand strand, FPValue selectFunc, boolean selectFuncIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $value$_SelectFunction function;
        if (strand.resumeIndex > 0) {
            createSelectFunctionFrame frame = (createSelectFunctionFrame) strand.frames[--strand.resumeIndex];
            selectFunc = frame._1;
            function = ($value$_SelectFunction) frame._2;
        } else {
            function = new $value$_SelectFunction();
        }
        function.$init$(strand, selectFunc, true);
        if (strand.isYielded()) {
            createSelectFunctionFrame frame = new createSelectFunctionFrame();
            frame._1 = selectFunc;
            frame._2 = function;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return null;
        }
        return function;
    }

    /**
     * Chains streamFunction onto the pipeline through the pipeline's own addStreamFunction method;
     * the result is nil on both paths, so callers can only see a suspension through
     * strand.isYielded().
     */
    public static Object addStreamFunction(Strand strand, ObjectValue pipeline, boolean pipelineIsSet, ObjectValue streamFunction,
            boolean streamFunctionIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            addStreamFunctionFrame frame = (addStreamFunctionFrame) strand.frames[--strand.resumeIndex];
            pipeline = frame._1;
            streamFunction = frame._2;
        }
        pipeline.call(strand, "addStreamFunction", streamFunction, true);
        if (strand.isYielded()) {
            addStreamFunctionFrame frame = new addStreamFunctionFrame();
            frame._1 = pipeline;
            frame._2 = streamFunction;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
        }
        return null;
    }

    /**
     * Asks the pipeline for its stream; the cast comes after the yield check, because a yielded
     * call returns null here instead.
     */
    public static StreamValue getStreamFromPipeline(Strand strand, ObjectValue pipeline, boolean pipelineIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            pipeline = ((getStreamFromPipelineFrame) strand.frames[--strand.resumeIndex])._1;
        }
        Object stream = pipeline.call(strand, "getStream");
        if (strand.isYielded()) {
            getStreamFromPipelineFrame frame = new getStreamFromPipelineFrame();
            frame._1 = pipeline;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return null;
        }
        return (StreamValue) stream;
    }

    /** Appends every value of the stream to arr; an error that ends the stream is returned instead. */
    public static Object toArray(Strand strand, StreamValue strm, boolean strmIsSet, ArrayValue arr, boolean arrIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // arr is restored as well, so the items appended before the suspension stay in it and the
        // loop carries on after them.
        if (strand.resumeIndex > 0) {
            toArrayFrame frame = (toArrayFrame) strand.frames[--strand.resumeIndex];
            strm = frame._1;
            arr = frame._2;
        }
        while (true) {
            Object item = strm.getIteratorObj().call(strand, "next");
            // A yield inside next has already pushed the frames of the inner calls, so this frame
            // is pushed above them and popped first on resume.
            if (strand.isYielded()) {
                toArrayFrame frame = new toArrayFrame();
                frame._1 = strm;
                frame._2 = arr;
                frame.state = 1;
                strand.frames[strand.resumeIndex++] = frame;
                return null;
            }
            // Any item that is not a record ends the loop: an error is returned as it is, and
            // anything else means the stream is done, so arr is the result.
            if (!(item instanceof MapValue)) {
                return item instanceof ErrorValue ? item : arr;
            }
            arr.append(((MapValue) item).get(___init.VALUE));
        }
    }

    /** Joins the values of the stream that are strings. */
    public static BString toString(Strand strand, StreamValue strm, boolean strmIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Starts from an empty string; a resumed call replaces it with the text saved at the
        // suspension.
        BString result = StringUtils.fromString("");
        if (strand.resumeIndex > 0) {
            toStringFrame frame = (toStringFrame) strand.frames[--strand.resumeIndex];
            strm = frame._1;
            result = frame._2;
        }
        while (true) {
            Object item = strm.getIteratorObj().call(strand, "next");
            if (strand.isYielded()) {
                toStringFrame frame = new toStringFrame();
                frame._1 = strm;
                frame._2 = result;
                frame.state = 1;
                strand.frames[strand.resumeIndex++] = frame;
                return null;
            }
            // Any item that is not a record ends the loop, an error included, and the text built
            // so far is returned.
            if (!(item instanceof MapValue)) {
                return result;
            }
            // Values that are not strings are skipped, so values "a", 1 and "b" give "ab"; each
            // step builds a new BString from the two Java strings.
            if (((MapValue) item).get(___init.VALUE) instanceof BString value) {
                result = StringUtils.fromString(result.getValue() + value.getValue());
            }
        }
    }

    /** Concatenates the values of the stream that are xml. */
    public static XMLValue toXML(Strand strand, StreamValue strm, boolean strmIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Accumulates into a new empty XMLValue; concatenate returns the combined value, which
        // replaces result at each step.
        XMLValue result = new XMLValue();
        if (strand.resumeIndex > 0) {
            toXMLFrame frame = (toXMLFrame) strand.frames[--strand.resumeIndex];
            strm = frame._1;
            result = frame._2;
        }
        while (true) {
            Object item = strm.getIteratorObj().call(strand, "next");
            if (strand.isYielded()) {
                toXMLFrame frame = new toXMLFrame();
                frame._1 = strm;
                frame._2 = result;
                frame.state = 1;
                strand.frames[strand.resumeIndex++] = frame;
                return null;
            }
            // As in toString, an item that is not a record ends the loop and the value built so
            // far is returned.
            if (!(item instanceof MapValue)) {
                return result;
            }
            if (((MapValue) item).get(___init.VALUE) instanceof XMLValue value) {
                result = result.concatenate(value);
            }
        }
    }

    /**
     * Adds every value of the stream to tbl as a row. A failed add gives err when err is an error,
     * else the failure; an error that ends the stream is returned.
     */
    public static Object addToTable(Strand strand, StreamValue strm, boolean strmIsSet, TableValueImpl tbl, boolean tblIsSet,
            Object err, boolean errIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // err is restored along with tbl, so the result chosen for a failed add still holds after
        // a suspension.
        if (strand.resumeIndex > 0) {
            addToTableFrame frame = (addToTableFrame) strand.frames[--strand.resumeIndex];
            strm = frame._1;
            tbl = frame._2;
            err = frame._3;
        }
        while (true) {
            Object item = strm.getIteratorObj().call(strand, "next");
            if (strand.isYielded()) {
                addToTableFrame frame = new addToTableFrame();
                frame._1 = strm;
                frame._2 = tbl;
                frame._3 = err;
                frame.state = 1;
                strand.frames[strand.resumeIndex++] = frame;
                return null;
            }
            if (!(item instanceof MapValue)) {
                return item instanceof ErrorValue ? item : tbl;
            }
            try {
                // The record's VALUE is cast to a map and added as one row; rows added before a
                // failing add stay in tbl.
                tbl.add((MapValue) ((MapValue) item).get(___init.VALUE));
            } catch (ErrorValue failure) {
                // A caller-supplied error takes precedence over the thrown one; a non-error err
                // returns the thrown failure itself.
                return err instanceof ErrorValue ? err : failure;
            }
        }
    }

    /** Reads the stream to its end; returns the error that ends it, or nil. */
    public static Object consumeStream(Strand strand, StreamValue strm, boolean strmIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            strm = ((consumeStreamFrame) strand.frames[--strand.resumeIndex])._1;
        }
        // Items are thrown away; the loop only drives the pipeline's clauses, such as a do clause,
        // until next returns something that is not a record.
        while (true) {
            Object item = strm.getIteratorObj().call(strand, "next");
            if (strand.isYielded()) {
                consumeStreamFrame frame = new consumeStreamFrame();
                frame._1 = strm;
                frame.state = 1;
                strand.frames[strand.resumeIndex++] = frame;
                return null;
            }
            if (!(item instanceof MapValue)) {
                // Null stands for nil here, the result of a stream that ended without an error.
                return item instanceof ErrorValue ? item : null;
            }
        }
    }

    /** Writes the value's string form and a newline to standard output. */
    public static Object print(Strand strand, Object data, boolean dataIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // println writes the value's toString form, or "null" when data is null.
        System.out.println(data);
        return null;
    }

    /** A new frame with the entries of left, then those of right. */
    static MapValue mergeFrames(Strand strand, MapValue left, MapValue right) {
        // The spread entries are applied in order, so on a key present in both maps the value from
        // right wins: left {x: 1} and right {x: 2, y: 3} give {x: 2, y: 3}.
        return (MapValue) new $typedesc$_Frame(___init.$type$_Frame, new MapValue[0]).instantiate(strand, new MappingInitialValueEntry[]{
                new MappingInitialValueEntry.SpreadFieldEntry(left), new MappingInitialValueEntry.SpreadFieldEntry(right)});
    }
}
