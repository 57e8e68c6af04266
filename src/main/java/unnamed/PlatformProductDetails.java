/*
 * Value object describing a store product: description, name, id, type, title, a single one-time
 * offer, a list of one-time offers and a list of subscription offers, all held in final fields.
 * equals requires the exact class and compares all eight fields with Ac3Util.equal. hashCode folds
 * the same eight fields into a running value seeded from the class hash. toString prints every
 * field in the same order as equals.
 */
package unnamed;

import java.util.List;

public final class PlatformProductDetails {

    public final String description;

    public final String name;
    public final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    /**
     * Stored as passed without copying, so later changes the caller makes to this list show up in
     * equals, hashCode and toString.
     */
    public final List oneTimePurchaseOfferDetailsList;

    public final String productId;
    public final ProductType productType;

    public final List subscriptionOfferDetails;

    public final String title;

    public PlatformProductDetails(String description, String name, String productId, ProductType productType, String title, OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails, List oneTimePurchaseOfferDetailsList, List subscriptionOfferDetails) {
        this.description = description;
        this.name = name;
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.oneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
        this.oneTimePurchaseOfferDetailsList = oneTimePurchaseOfferDetailsList;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Requires an exact class match; null fails here, before the identity check.
        if (obj == null || !obj.getClass().equals(PlatformProductDetails.class)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        PlatformProductDetails platformProductDetails = (PlatformProductDetails) obj;
        // Fields are compared in declaration order, and the chain stops at the first mismatch.
        return Ac3Util.equal(this.description, platformProductDetails.description) && Ac3Util.equal(this.name, platformProductDetails.name) && Ac3Util.equal(this.productId, platformProductDetails.productId) && Ac3Util.equal(this.productType, platformProductDetails.productType) && Ac3Util.equal(this.title, platformProductDetails.title) && Ac3Util.equal(this.oneTimePurchaseOfferDetails, platformProductDetails.oneTimePurchaseOfferDetails) && Ac3Util.equal(this.oneTimePurchaseOfferDetailsList, platformProductDetails.oneTimePurchaseOfferDetailsList) && Ac3Util.equal(this.subscriptionOfferDetails, platformProductDetails.subscriptionOfferDetails);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Starts from the class hash times 31 and folds in description, name and productId in turn
        // through combineHash with multiplier 31.
        int hashString = StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(getClass().hashCode() * 31, 31, this.description), 31, this.name), 31, this.productId);
        int hash = Ac3Util.hash(this.productType);
        // productType's hash is added, and the sum times 31 gets the title folded in. The one-time
        // offer, the one-time list and the subscription list are then each added to the running
        // value. All but the last addition are followed by multiplying by 31.
        return Ac3Util.hash(this.subscriptionOfferDetails) + ((Ac3Util.hash(this.oneTimePurchaseOfferDetailsList) + ((Ac3Util.hash(this.oneTimePurchaseOfferDetails) + StringFormat.combineHash((hash + hashString) * 31, 31, this.title)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        String description = this.description;
        String name = this.name;
        String productId = this.productId;
        ProductType productType = this.productType;
        String title = this.title;
        OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = this.oneTimePurchaseOfferDetails;
        List oneTimePurchaseOfferDetailsList = this.oneTimePurchaseOfferDetailsList;
        List subscriptionOfferDetails = this.subscriptionOfferDetails;
        // The remaining fields are appended in turn after the opening parts; StringBuilder prints
        // a null field as null.
        StringBuilder builder = StringFormat.startBuilder("PlatformProductDetails(description=", description, ", name=", name, ", productId=");
        builder.append(productId);
        builder.append(", productType=");
        builder.append(productType);
        builder.append(", title=");
        builder.append(title);
        builder.append(", oneTimePurchaseOfferDetails=");
        builder.append(oneTimePurchaseOfferDetails);
        builder.append(", oneTimePurchaseOfferDetailsList=");
        builder.append(oneTimePurchaseOfferDetailsList);
        builder.append(", subscriptionOfferDetails=");
        builder.append(subscriptionOfferDetails);
        builder.append(")");
        return builder.toString();
    }
}
