/*
 * Value object for one pricing phase: billing period, cycle count, recurrence type, price in
 * micros, formatted price and currency code. equals and hashCode both use all six fields, so equal
 * objects always hash alike. toString lists the fields in the same order as the constructor's
 * assignments.
 */
package unnamed;

public final class PlatformPricingPhase {
    public final String billingPeriod;
    public final long billingCycleCount;
    public final String priceCurrencyCode;
    public final String formattedPrice;
    public final long priceAmountMicros;
    public final RecurrenceType recurrenceMode;

    public PlatformPricingPhase(long billingCycleCount, RecurrenceType recurrenceMode, long priceAmountMicros, String billingPeriod, String formattedPrice, String priceCurrencyCode) {
        // The three string arguments are handed to an external call before any field is assigned.
        com.appsflyer.internal.g.c(billingPeriod, formattedPrice, priceCurrencyCode);
        this.billingCycleCount = billingCycleCount;
        this.recurrenceMode = recurrenceMode;
        this.priceAmountMicros = priceAmountMicros;
        this.billingPeriod = billingPeriod;
        this.formattedPrice = formattedPrice;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null is rejected before getClass is called, and the class must match exactly rather than
        // through instanceof.
        if (obj != null && obj.getClass().equals(PlatformPricingPhase.class)) {
            if (this == obj) {
                return true;
            }
            PlatformPricingPhase platformPricingPhase = (PlatformPricingPhase) obj;
            // All six fields must match; the same areEqual helper compares both the long fields
            // and the object fields.
            return ClientCallUtils.areEqual(this.billingCycleCount, platformPricingPhase.billingCycleCount) && ClientCallUtils.areEqual(this.recurrenceMode, platformPricingPhase.recurrenceMode) && ClientCallUtils.areEqual(this.priceAmountMicros, platformPricingPhase.priceAmountMicros) && ClientCallUtils.areEqual(this.billingPeriod, platformPricingPhase.billingPeriod) && ClientCallUtils.areEqual(this.formattedPrice, platformPricingPhase.formattedPrice) && ClientCallUtils.areEqual(this.priceCurrencyCode, platformPricingPhase.priceCurrencyCode);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the class hash and folds in fields with multiplier 31: billingCycleCount,
        // recurrenceMode and priceAmountMicros first, then billingPeriod and formattedPrice
        // through mixHash, with priceCurrencyCode's hash added last.
        return ClientCallUtils.hashOf(this.priceCurrencyCode) + StringFormat.mixHash(StringFormat.mixHash((ClientCallUtils.hashOf(this.priceAmountMicros) + ((ClientCallUtils.hashOf(this.recurrenceMode) + ((ClientCallUtils.hashOf(this.billingCycleCount) + PlatformPricingPhase.class.hashCode() * 31) * 31)) * 31)) * 31, 31, this.billingPeriod), 31, this.formattedPrice);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlatformPricingPhase(billingCycleCount=");
        sb.append(this.billingCycleCount);
        sb.append(", recurrenceMode=");
        sb.append(this.recurrenceMode);
        // The helpers append each remaining label and value pair, giving text like
        // PlatformPricingPhase(billingCycleCount=..., ..., priceCurrencyCode=...).
        LogFormatter.appendLongField(sb, ", priceAmountMicros=", this.priceAmountMicros, ", billingPeriod=");
        MessageUtil.appendFields(sb, this.billingPeriod, ", formattedPrice=", this.formattedPrice, ", priceCurrencyCode=");
        return LogFormatter.appendAndFinish(this.priceCurrencyCode, ")", sb);
    }
}
