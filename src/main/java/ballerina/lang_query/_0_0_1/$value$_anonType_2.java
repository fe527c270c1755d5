/*
 * Gives one anonymous mapping type its own MapValueImpl subclass, constructed from a
 * TypedescValue, with initial entries left to the inherited populateInitialValues. The static
 * initializer throws on a cancelled strand. Otherwise it dispatches on a state number, which is 0
 * for a first call and restored from a frame when the strand resumes.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;

/** Map value class of the anonymous type {@code $anonType$2}. */
public class $value$_anonType_2<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /** Runs the type's initializer: it pops its saved frame on resume and pushes one on suspension. */
    public static Object $anonType$2__init_(Strand strand, MapValue instance) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int index = 0;
        // Resume requires this routine's frame on top of the stack; any other frame type makes the
        // cast throw ClassCastException.
        if (strand.resumeIndex > 0) {
            $anonType$2__init_Frame frame = ($anonType$2__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            instance = frame.$__self;
            index = frame.state;
        }

        switch (index) {
            case 0:
                // Only a first call sees index 0, and it returns null; states 1 to 3 are reached
                // on resume and return the restored result.
                result = null;
                // falls through
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                // A resumed state outside 0 to 3 is pushed back unchanged; for example, state 8
                // moves resumeIndex from 2 to 1 and then back to 2.
                $anonType$2__init_Frame newFrame = new $anonType$2__init_Frame();
                newFrame._1 = result;
                newFrame.$__self = instance;
                newFrame.state = index;
                strand.frames[strand.resumeIndex++] = newFrame;
                return result;
        }

        return result;
    }

    @Override
    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $value$_anonType_2(TypedescValue type) {
        super(type);
    }
}
