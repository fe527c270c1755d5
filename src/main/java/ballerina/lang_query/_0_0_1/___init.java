/*
 * Holds the module's shared type descriptors and BString keys and runs the module lifecycle.
 * $moduleInit and $moduleStart skip their body once a static flag is set, and each flag is set
 * only after its body finishes without yielding. A yielded call pushes a state-1 frame, and the
 * resumed call pops it and bypasses the flag check. Initialization publishes $annotation_data,
 * whose function values build an annotation map each time they are invoked. The start and stop
 * bodies only check cancellation.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.api.BString;

/**
 * The module's init class: its types, its string constants, its annotation data, and the
 * functions that init, start and stop it.
 */
public class ___init {
    /**
     * Each descriptor is created once when the class loads; $type$map types the plain maps built
     * here, and the other descriptors type the annotation and record values.
     */
    public static final BType $type$_Frame = new BType("_Frame");
    public static final BType $type$_anonType_0 = new BType("$anonType$0");
    public static final BType $type$_anonType_1 = new BType("$anonType$1");
    public static final BType $type$_anonType_2 = new BType("$anonType$2");
    public static final BType $type$_anonType_8 = new BType("$anonType$8");
    public static final BType $type$_anonType_9 = new BType("$anonType$9");
    public static final BType $type$map = new BType("map<any>");

    /**
     * Keys for reading and writing fields of query values: next reads a pipeline frame under
     * SELECTED_VALUE and writes its result record under VALUE, and init stores the iterator's
     * fields under PIPELINE and OUTPUT_TYPE.
     */
    public static final BString VALUE = StringUtils.fromString("value");
    public static final BString SELECTED_VALUE = StringUtils.fromString("$value$");
    public static final BString MESSAGE = StringUtils.fromString("message");
    public static final BString ERROR_REASON = StringUtils.fromString("QueryError");
    public static final BString PREV_FUNC = StringUtils.fromString("prevFunc");
    public static final BString STREAM_FUNCTION = StringUtils.fromString("streamFunction");
    public static final BString RES_TYPE = StringUtils.fromString("resType");
    public static final BString PIPELINE = StringUtils.fromString("pipeline");
    public static final BString OUTPUT_TYPE = StringUtils.fromString("outputType");
    public static final BString ITR = StringUtils.fromString("itr");
    public static final BString RESETTABLE = StringUtils.fromString("resettable");
    public static final BString COLLECTION = StringUtils.fromString("collection");
    public static final BString INPUT_FUNC = StringUtils.fromString("inputFunc");
    public static final BString LET_FUNC = StringUtils.fromString("letFunc");
    public static final BString SELECT_FUNC = StringUtils.fromString("selectFunc");
    public static final BString FILTER_FUNC = StringUtils.fromString("filterFunc");
    public static final BString DO_FUNC = StringUtils.fromString("doFunc");
    public static final BString LMT = StringUtils.fromString("lmt");
    public static final BString COUNT = StringUtils.fromString("count");
    public static final BString CURRENT_FRAME = StringUtils.fromString("currentFrame");
    public static final BString COLLECTION_FUNC = StringUtils.fromString("collectionFunc");
    public static final BString PIPELINE_TO_JOIN = StringUtils.fromString("pipelineToJoin");
    public static final BString ON_CONDITION = StringUtils.fromString("onCondition");
    public static final BString MATCHED = StringUtils.fromString("matched");

    /** Annotation maps by the name of what they annotate, each behind a function value. */
    public static MapValue<BString, Object> $annotation_data;
    /**
     * Set only after the init body completes without yielding, so a suspended init runs its body
     * again on resume, and any call after completion returns null at once.
     */
    private static boolean moduleInitialised;
    private static boolean moduleStarted;

    public static Object $moduleInit(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The resume path pops the saved frame and ignores the flag, which is still false while
        // init is suspended.
        if (strand.resumeIndex > 0) {
            $moduleInitFrame frame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
        } else if (moduleInitialised) {
            return null;
        }
        Object result = ballerina_lang_query_0_0_1__init_(strand);
        // A yield leaves moduleInitialised false and pushes a state-1 frame; the caller must call
        // again on the same strand to finish.
        if (strand.isYielded()) {
            $moduleInitFrame frame = new $moduleInitFrame();
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return null;
        }
        moduleInitialised = true;
        return result;
    }

    public static Object $moduleStart(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            $moduleStartFrame frame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
        } else if (moduleStarted) {
            return null;
        }
        Object result = ballerina_lang_query_0_0_1__start_(strand);
        if (strand.isYielded()) {
            $moduleStartFrame frame = new $moduleStartFrame();
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return null;
        }
        moduleStarted = true;
        // The shutdown hook is added only after the first completed start, since later calls
        // return early at the moduleStarted check.
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        return result;
    }

    public static void $moduleStop() {
        // $moduleStop takes no strand, so the stop body runs on a newly created Strand that shares
        // no frames with init or start.
        ballerina_lang_query_0_0_1__stop_(new Strand());
    }

    public static Object ballerina_lang_query_0_0_1__init_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Maps each annotated name to a function value; calling one with a Strand in args[0]
        // builds a new map each time, for example {methods: {__iterator: {}}} for "_Iterable".
        MapValue<BString, Object> annotations = new MapValueImpl<>($type$map);
        annotations.put(StringUtils.fromString("_Iterator"), new FPValue<Object[], Object>(args -> $annot_func$2((Strand) args[0])));
        annotations.put(StringUtils.fromString("_Iterable"), new FPValue<Object[], Object>(args -> $annot_func$3((Strand) args[0])));
        annotations.put(StringUtils.fromString("_StreamFunction"), new FPValue<Object[], Object>(args -> $annot_func$4((Strand) args[0])));
        $annotation_data = annotations;
        return null;
    }

    /** The module has no listeners, so there is nothing to start. */
    public static Object ballerina_lang_query_0_0_1__start_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return null;
    }

    /** The module has no listeners, so there is nothing to stop. */
    public static Object ballerina_lang_query_0_0_1__stop_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return null;
    }

    public static MapValue $annot_func$2(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Each call builds a new $anonType$0 value holding {abstract: true}, with no inherited
        // maps passed.
        return (MapValue) new $typedesc$_anonType_0($type$_anonType_0, new MapValue[0]).instantiate(strand,
                new MappingInitialValueEntry[]{new MappingInitialValueEntry.KeyValueEntry(StringUtils.fromString("abstract"), true)});
    }

    public static MapValue $annot_func$3(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue<BString, Object> methods = new MapValueImpl<>($type$map);
        // The __iterator entry is an empty map, so the result is the $anonType$1 value {methods:
        // {__iterator: {}}}.
        methods.put(StringUtils.fromString("__iterator"), new MapValueImpl<>($type$map));
        return (MapValue) new $typedesc$_anonType_1($type$_anonType_1, new MapValue[0]).instantiate(strand,
                new MappingInitialValueEntry[]{new MappingInitialValueEntry.KeyValueEntry(StringUtils.fromString("methods"), methods)});
    }

    public static MapValue $annot_func$4(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The same {abstract: true} shape as $annot_func$2, typed as $anonType$2 instead.
        return (MapValue) new $typedesc$_anonType_2($type$_anonType_2, new MapValue[0]).instantiate(strand,
                new MappingInitialValueEntry[]{new MappingInitialValueEntry.KeyValueEntry(StringUtils.fromString("abstract"), true)});
    }
}
