/*
 * A mutable value kept as a chain of snapshot records, starting at head. Reads go through
 * Snapshots.readable for the current snapshot. Writes are skipped when the policy finds the new
 * value equivalent, and otherwise update an overwritable record under Snapshots.lock. mergeRecords
 * settles conflicting applies by the same policy.
 */
package unnamed;

import kotlin.Unit;

public abstract class ObservableState extends StateObjectBase implements MutableStateHolder {
    public final EquivalencePolicy policy;
    public ValueRecord head;

    public ObservableState(Object value, EquivalencePolicy policy) {
        this.policy = policy;
        Snapshot snapshot = Snapshots.currentSnapshot();
        ValueRecord firstValue = new ValueRecord(snapshot.getSnapshotId(), value);
        if (!(snapshot instanceof GlobalSnapshot)) {
            // When created inside a non-global snapshot, a second record with id 1 and the same
            // value is linked after the snapshot's own record.
            firstValue.next = new ValueRecord(1L, value);
        }
        this.head = firstValue;
    }

    @Override
    public final void assign(StateRecord value) {
        value.getClass();
        this.head = (ValueRecord) value;
    }

    @Override
    public final EquivalencePolicy getPolicy() {
        return this.policy;
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.head;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        Object currentValue = ((ValueRecord) current).value;
        Object appliedValue = ((ValueRecord) applied).value;
        // A conflict is resolved by keeping current only when it is equivalent to the applied
        // value. Returning null leaves the merge unresolved.
        if (policy.equivalent(currentValue, appliedValue)) {
            return current;
        }
        return null;
    }

    @Override
    public final Object getValue() {
        return ((ValueRecord) Snapshots.readable(this.head, this)).value;
    }

    @Override
    public final void setValue(Object obj) {
        ValueRecord record = (ValueRecord) Snapshots.currentRecord(this.head);
        if (!policy.equivalent(record.value, obj)) {
            ValueRecord headRecord = this.head;
            Snapshot snapshot;
            synchronized (Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot();
                ((ValueRecord) Snapshots.overwritableRecord(headRecord, this, snapshot, record)).value = obj;
                Unit unit = Unit.INSTANCE;
            }
            // Observers are notified after the lock is released, and only when the value actually
            // changed.
            Snapshots.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final String toString() {
        return "MutableState(value=" + ((ValueRecord) Snapshots.currentRecord(this.head)).value + ")@" + hashCode();
    }
}
