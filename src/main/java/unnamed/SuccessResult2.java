/*
 * Success result carrying output data; equality, hashing and toString depend only on that data.
 */
package unnamed;

public final class SuccessResult2 extends DefaultSessionFactory
{
    public final WorkData outputData;

    public SuccessResult2(WorkData outputData) {
        this.outputData = outputData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o != null) {
            Class otherClass = o.getClass();
            // The class must match exactly, so only another SuccessResult2 can be equal.
            if (SuccessResult2.class == otherClass) {
                SuccessResult2 other = (SuccessResult2) o;
                return this.outputData.equals(other.outputData);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The class-name hash times 31 plus the data hash stays consistent with equals, which
        // compares only outputData.
        return this.outputData.hashCode() + SuccessResult2.class.getName().hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + this.outputData + "}";
    }
}
