/*
 * Queues operation nodes together with two argument areas, ints and objects, and runs them in
 * order. append stores each op and reserves op.firstArg int slots and op.secondArg object slots by
 * advancing intTop and objTop; it does not write their contents. execute walks the ops through a
 * LongRingBuffer cursor whose int and object offsets advance by the same counts, then clear resets
 * all three tops.
 */
package unnamed;

import java.util.Arrays;

public final class InstructionBuffer extends CommonBase {
    public AbstractFunctionNode[] ops;
    public int[] ints;
    public Object[] objects;
    public int size;
    public int intTop;
    public int objTop;

    public InstructionBuffer() {
        super(25);
        this.ops = new AbstractFunctionNode[16];
        this.ints = new int[16];
        this.objects = new Object[16];
    }

    public final void clear() {
        this.size = 0;
        this.intTop = 0;
        // Only object slots are nulled, up to objTop, so queued references are released; int
        // values stay and are overwritten later.
        Arrays.fill(this.objects, 0, this.objTop, null);
        this.objTop = 0;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final void execute(ExecutionTarget target, SlotEditor editor, LifecycleTracker tracker, ErrorContext errorContext) {
        if (isNotEmpty()) {
            LongRingBuffer longRingBuffer = new LongRingBuffer(this);
            InstructionBuffer instructionBuffer = (InstructionBuffer) longRingBuffer.buffer;
            while (true) {
                AbstractFunctionNode op = instructionBuffer.ops[longRingBuffer.opIndex];
                OpBinding binding = op.createBinding(longRingBuffer);
                try {
                    op.evaluate(longRingBuffer, target, editor, tracker, errorContext);
                } catch (Throwable th) {
                    if (errorContext != null) {
                        SnapshotLock.attachTrace(th, new ErrorTraceAction(3, binding, editor, errorContext));
                    }
                    throw th;
                }
                // opIndex is read again after evaluate rather than kept in a local, so the loop
                // continues from wherever the cursor now points.
                int index = longRingBuffer.opIndex;
                int count = instructionBuffer.size;
                if (index >= count) {
                    break;
                }
                AbstractFunctionNode current = instructionBuffer.ops[index];
                // Moves the cursor past this op's arguments, keeping intIndex and objIndex in step
                // with the counts append reserved for it.
                longRingBuffer.intIndex += current.firstArg;
                longRingBuffer.objIndex += current.secondArg;
                int next = index + 1;
                longRingBuffer.opIndex = next;
                if (next >= count) {
                    break;
                }
            }
        }
        clear();
    }

    public final boolean isNotEmpty() {
        return this.size != 0;
    }

    public final void append(AbstractFunctionNode op) {
        int count = this.size;
        AbstractFunctionNode[] currentOps = this.ops;
        if (count == currentOps.length) {
            // Grows by the current size, capped at 1024: 16 becomes 32, while 2048 becomes 3072.
            int newOpSize = Math.min(count, 1024) + count;
            AbstractFunctionNode[] grownOps = new AbstractFunctionNode[newOpSize];
            System.arraycopy(currentOps, 0, grownOps, 0, count);
            this.ops = grownOps;
        }
        int intCount = this.intTop;
        int intArgs = op.firstArg;
        int objArgs = op.secondArg;
        int requiredInts = intCount + intArgs;
        int[] currentInts = this.ints;
        int length = currentInts.length;
        if (requiredInts > length) {
            int intGrowth = Math.min(length, 1024);
            int newIntSize = length + intGrowth;
            // One op may need more than one growth step; with length 16, intTop 10 and firstArg
            // 30, the grown size 32 is raised to the required 40.
            if (newIntSize < requiredInts) {
                newIntSize = requiredInts;
            }
            int[] grownInts = new int[newIntSize];
            ArrayHelpers.copyRange(0, 0, currentInts, grownInts, length);
            this.ints = grownInts;
        }
        int objCount = this.objTop;
        int requiredObjects = objCount + objArgs;
        Object[] currentObjects = this.objects;
        int length2 = currentObjects.length;
        if (requiredObjects > length2) {
            int objectGrowth = Math.min(length2, 1024);
            int newObjectSize = length2 + objectGrowth;
            if (newObjectSize < requiredObjects) {
                newObjectSize = requiredObjects;
            }
            Object[] grownObjects = new Object[newObjectSize];
            System.arraycopy(currentObjects, 0, grownObjects, 0, length2);
            this.objects = grownObjects;
        }
        AbstractFunctionNode[] targetOps = this.ops;
        int slot = this.size;
        this.size = slot + 1;
        targetOps[slot] = op;
        this.intTop += op.firstArg;
        this.objTop = objCount + objArgs;
    }
}
