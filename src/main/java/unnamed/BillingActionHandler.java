/*
 * Routes one billing request, chosen by the action number fixed at construction, from a message
 * channel to the Play Billing client kept in a BillingHolder. Arguments arrive as a List in obj
 * and are unpacked and null-checked first, and the outcome leaves only through reply. Asynchronous
 * actions wrap reply in a result callback and report an unavailable-client error when
 * billingClient is null. They also turn a RuntimeException thrown while issuing the call into a
 * BillingError, while synchronous actions build the reply list themselves. Action 10 creates and
 * connects the client and action 11 ends and clears it, so actions needing the client report an
 * error until 10 has run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

/**
 * An instance serves one action, chosen once since the field is final.
 */
public final class BillingActionHandler implements ApiHandler {
    /**
     * Values 0 to 12 have their own branch in handle, and any other value runs the purchase-query
     * branch.
     */
    public final int action;
    /**
     * Every branch casts this to BillingHolder, so any other BillingState implementation throws
     * ClassCastException.
     */
    public final BillingState state;

    public BillingActionHandler(BillingState billingState, int action) {
        this.action = action;
        this.state = billingState;
    }

    /**
     * List lookups, casts and getClass null checks on obj sit outside every try block. A missing,
     * null or wrong-typed argument therefore throws out of handle instead of reaching reply.
     */
    @Override // unnamed.ApiHandler
    public final void handle(Object obj, MessageReply reply) {
        String str;
        List result;
        switch (this.action) {
            case 0:
                obj.getClass();
                // Element 0 of the argument list is the purchase token, passed unchanged to the
                // acknowledge parameters.
                Object obj2 = ((List) obj).get(0);
                obj2.getClass();
                String str2 = (String) obj2;
                // This callback is the only route to reply for the action: errors go to it
                // directly, and the library result reaches it through the CallbackAdapter.
                ResultCallback3 resultCallback3 = new ResultCallback3(reply, 8);
                BillingState billingState = this.state;
                BillingHolder billingHolder = (BillingHolder) billingState;
                BillingClient billingClient = billingHolder.billingClient;
                // A null client is reported through the callback rather than dereferenced. Within
                // this handler, action 10 sets the field and action 11 clears it.
                if (billingClient == null) {
                    ResultUtil.reportError(resultCallback3, BillingHolder.clientUnavailableError());
                } else {
                    // Only exceptions thrown while building the parameters or issuing the call are
                    // caught here, and the later asynchronous outcome arrives through the adapter.
                    try {
                        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(str2).build(), new CallbackAdapter(resultCallback3, 23));
                    } catch (RuntimeException e) {
                        // Code "error", the exception message and the stack trace string give the
                        // caller the same code, message and details shape as other failures.
                        ResultUtil.reportError(resultCallback3, new BillingError("error", e.getMessage(), Log.getStackTraceString(e)));
                    }
                }
                return;
            case 1:
                obj.getClass();
                Object obj3 = ((List) obj).get(0);
                obj3.getClass();
                String str3 = (String) obj3;
                ResultCallback3 resultCallback32 = new ResultCallback3(reply, 1);
                BillingState billingState2 = this.state;
                BillingHolder billingHolder2 = (BillingHolder) billingState2;
                BillingClient billingClient2 = billingHolder2.billingClient;
                if (billingClient2 == null) {
                    ResultUtil.reportError(resultCallback32, BillingHolder.clientUnavailableError());
                } else {
                    try {
                        CallbackAdapter callbackAdapter = new CallbackAdapter(resultCallback32, 24);
                        // Consumption follows the acknowledge pattern, keyed by the purchase token
                        // in element 0.
                        billingClient2.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(str3).build(), callbackAdapter);
                    } catch (RuntimeException e12) {
                        ResultUtil.reportError(resultCallback32, new BillingError("error", e12.getMessage(), Log.getStackTraceString(e12)));
                    }
                }
                return;
            case 2:
                obj.getClass();
                Object obj4 = ((List) obj).get(0);
                obj4.getClass();
                ProductType productType = (ProductType) obj4;
                ResultCallback3 resultCallback33 = new ResultCallback3(reply, 3);
                BillingState billingState3 = this.state;
                BillingHolder billingHolder3 = (BillingHolder) billingState3;
                BillingClient billingClient3 = billingHolder3.billingClient;
                if (billingClient3 == null) {
                    ResultUtil.reportError(resultCallback33, BillingHolder.clientUnavailableError());
                } else {
                    try {
                        QueryPurchasesParams.Builder newBuilder = QueryPurchasesParams.newBuilder();
                        // The ProductType ordinal maps to the library's product type strings, 0 to
                        // "inapp" and 1 to "subs". Any other ordinal throws UnknownEnumException
                        // before a query is made.
                        int ordinal = productType.ordinal();
                        if (ordinal == 0) {
                            str = "inapp";
                        } else {
                            if (ordinal != 1) {
                                throw new UnknownEnumException(0);
                            }
                            str = "subs";
                        }
                        newBuilder.setProductType(str);
                        QueryPurchasesParams queryPurchasesParams = newBuilder.build();
                        billingClient3.queryPurchasesAsync(queryPurchasesParams, new CallbackAdapter(resultCallback33, 22));
                    } catch (RuntimeException e13) {
                        ResultUtil.reportError(resultCallback33, new BillingError("error", e13.getMessage(), Log.getStackTraceString(e13)));
                    }
                }
                return;
            case 3:
                obj.getClass();
                Object obj5 = ((List) obj).get(0);
                obj5.getClass();
                List list = (List) obj5;
                ResultCallback3 resultCallback34 = new ResultCallback3(reply, 7);
                BillingState billingState4 = this.state;
                BillingHolder billingHolder4 = (BillingHolder) billingState4;
                BillingClient billingClient4 = billingHolder4.billingClient;
                if (billingClient4 == null) {
                    ResultUtil.reportError(resultCallback34, BillingHolder.clientUnavailableError());
                } else {
                    try {
                        QueryProductDetailsParams.Builder newBuilder2 = QueryProductDetailsParams.newBuilder();
                        // ProductListUtil.toProductList turns the raw list argument into the
                        // library's product list.
                        newBuilder2.setProductList(ProductListUtil.toProductList(list));
                        // Unlike the other asynchronous actions, this callback is also given the
                        // holder itself alongside the result callback.
                        billingClient4.queryProductDetailsAsync(newBuilder2.build(), new PermissionCallback(9, billingHolder4, resultCallback34));
                    } catch (RuntimeException e14) {
                        ResultUtil.reportError(resultCallback34, new BillingError("error", e14.getMessage(), Log.getStackTraceString(e14)));
                    }
                }
                return;
            case 4:
                obj.getClass();
                Object obj6 = ((List) obj).get(0);
                obj6.getClass();
                PurchaseRequest purchaseRequest = (PurchaseRequest) obj6;
                try {
                    // handlePurchaseRequest runs synchronously on the holder, and its return value
                    // is passed through kotlin.collections.a.b to form the success reply.
                    result = kotlin.collections.a.b(((BillingHolder) this.state).handlePurchaseRequest(purchaseRequest));
                } catch (Throwable th2) {
                    // Any failure becomes a three-element list: a BillingError gives its code,
                    // message and details, and any other Throwable gives its simple class name,
                    // its toString and a cause-and-stack-trace string. Example:
                    // IllegalStateException("x") with no cause yields "IllegalStateException",
                    // "java.lang.IllegalStateException: x" and "Cause: null, Stacktrace: ...".
                    if (th2 instanceof BillingError) {
                        BillingError billingError = (BillingError) th2;
                        result = CollectionUtils.listOf(billingError.code, billingError.message, billingError.details);
                    } else {
                        result = CollectionUtils.listOf(th2.getClass().getSimpleName(), th2.toString(), "Cause: " + th2.getCause() + ", Stacktrace: " + Log.getStackTraceString(th2));
                    }
                }
                // Replying after the try sends one list on both the success and the failure path.
                reply.reply(result);
                return;
            case 5:
                try {
                    BillingClient billingClient5 = ((BillingHolder) this.state).billingClient;
                    if (billingClient5 == null) {
                        // Here the unavailable-client error is thrown rather than reported, so the
                        // catch below turns it into the three-element reply.
                        throw BillingHolder.clientUnavailableError();
                    }
                    result = kotlin.collections.a.b(Boolean.valueOf(billingClient5.isReady()));
                } catch (Throwable th3) {
                    if (th3 instanceof BillingError) {
                        BillingError billingError2 = (BillingError) th3;
                        result = CollectionUtils.listOf(billingError2.code, billingError2.message, billingError2.details);
                    } else {
                        result = CollectionUtils.listOf(th3.getClass().getSimpleName(), th3.toString(), "Cause: " + th3.getCause() + ", Stacktrace: " + Log.getStackTraceString(th3));
                    }
                }
                reply.reply(result);
                return;
            case 6:
                // Uses AlternativeBillingCallback in place of ResultCallback3, with the
                // null-client and exception handling matching the other asynchronous actions.
                AlternativeBillingCallback alternativeBillingCallback = new AlternativeBillingCallback(reply, 29);
                BillingState billingState5 = this.state;
                BillingHolder billingHolder5 = (BillingHolder) billingState5;
                BillingClient billingClient6 = billingHolder5.billingClient;
                if (billingClient6 == null) {
                    ResultUtil.reportError(alternativeBillingCallback, BillingHolder.clientUnavailableError());
                } else {
                    try {
                        billingClient6.isAlternativeBillingOnlyAvailableAsync(new CallbackAdapter(alternativeBillingCallback, 26));
                    } catch (RuntimeException e15) {
                        ResultUtil.reportError(alternativeBillingCallback, new BillingError("error", e15.getMessage(), Log.getStackTraceString(e15)));
                    }
                }
                return;
            case 7:
                ResultCallback3 resultCallback35 = new ResultCallback3(reply, 4);
                BillingState billingState6 = this.state;
                BillingHolder billingHolder6 = (BillingHolder) billingState6;
                BillingClient billingClient7 = billingHolder6.billingClient;
                if (billingClient7 == null) {
                    ResultUtil.reportError(resultCallback35, BillingHolder.clientUnavailableError());
                } else {
                    Activity activity = billingHolder6.activity;
                    // The dialog needs the Activity stored on the holder. Without one,
                    // ACTIVITY_UNAVAILABLE is reported with null details and the client is not
                    // called.
                    if (activity == null) {
                        ResultUtil.reportError(resultCallback35, new BillingError("ACTIVITY_UNAVAILABLE", "Not attempting to show dialog", null));
                    } else {
                        try {
                            billingClient7.showAlternativeBillingOnlyInformationDialog(activity, new CallbackAdapter(resultCallback35, 25));
                        } catch (RuntimeException e16) {
                            ResultUtil.reportError(resultCallback35, new BillingError("error", e16.getMessage(), Log.getStackTraceString(e16)));
                        }
                    }
                }
                return;
            case 8:
                ResultCallback3 resultCallback36 = new ResultCallback3(reply, 0);
                BillingClient billingClient8 = ((BillingHolder) this.state).billingClient;
                if (billingClient8 == null) {
                    ResultUtil.reportError(resultCallback36, BillingHolder.clientUnavailableError());
                } else {
                    try {
                        billingClient8.createAlternativeBillingOnlyReportingDetailsAsync(new CallbackAdapter(resultCallback36, 19));
                    } catch (RuntimeException e17) {
                        ResultUtil.reportError(resultCallback36, new BillingError("error", e17.getMessage(), Log.getStackTraceString(e17)));
                    }
                }
                return;
            case 9:
                ResultCallback3 resultCallback37 = new ResultCallback3(reply, 6);
                BillingState billingState7 = this.state;
                BillingHolder billingHolder7 = (BillingHolder) billingState7;
                BillingClient billingClient9 = billingHolder7.billingClient;
                if (billingClient9 == null) {
                    ResultUtil.reportError(resultCallback37, BillingHolder.clientUnavailableError());
                } else if (billingHolder7.activity == null) {
                    ResultUtil.reportError(resultCallback37, new BillingError("ACTIVITY_UNAVAILABLE", "Not attempting to show dialog", null));
                } else {
                    try {
                        // Every in-app message category is requested rather than a chosen subset.
                        InAppMessageParams inAppMessageParams = InAppMessageParams.newBuilder().addAllInAppMessageCategoriesToShow().build();
                        billingClient9.showInAppMessages(billingHolder7.activity, inAppMessageParams, new CallbackAdapter(resultCallback37, 21));
                    } catch (RuntimeException e18) {
                        ResultUtil.reportError(resultCallback37, new BillingError("error", e18.getMessage(), Log.getStackTraceString(e18)));
                    }
                }
                return;
            case 10:
                // The list holds three arguments in order: a Long later handed to
                // StartConnectionListener, a BillingChoice and a PendingPurchasesOptions. Each is
                // null-checked before the holder is touched.
                obj.getClass();
                List list2 = (List) obj;
                Object obj7 = list2.get(0);
                obj7.getClass();
                long longValue = ((Long) obj7).longValue();
                Object obj8 = list2.get(1);
                obj8.getClass();
                BillingChoice billingChoice = (BillingChoice) obj8;
                Object obj9 = list2.get(2);
                obj9.getClass();
                PendingPurchasesOptions pendingPurchasesOptions = (PendingPurchasesOptions) obj9;
                ResultCallback3 resultCallback38 = new ResultCallback3(reply, 2);
                BillingState billingState8 = this.state;
                BillingHolder billingHolder8 = (BillingHolder) billingState8;
                // The client is built only when none exists. If one is already stored, this call's
                // BillingChoice and pending-purchase options are not applied and startConnection
                // is called on the existing client as is, so action 11 must run first for new
                // options to take effect.
                if (billingHolder8.billingClient == null) {
                    BillingClientFactory clientFactory = billingHolder8.clientFactory;
                    Context context = billingHolder8.context;
                    BillingCallbackApi callbackApi = billingHolder8.callbackApi;
                    clientFactory.getClass();
                    BillingClient.Builder clientBuilder = BillingClient.newBuilder(context);
                    // Pending purchases are always enabled for one-time products, and prepaid
                    // plans are added only when prepaidPlans is true.
                    PendingPurchasesParams.Builder pendingBuilder = PendingPurchasesParams.newBuilder().enableOneTimeProducts();
                    if (pendingPurchasesOptions.prepaidPlans) {
                        pendingBuilder.enablePrepaidPlans();
                    }
                    PendingPurchasesParams pendingPurchasesParams = pendingBuilder.build();
                    BillingClient.Builder configuredBuilder = clientBuilder.enablePendingPurchases(pendingPurchasesParams);
                    // BillingChoice ordinal 0 leaves the builder unchanged, 1 enables alternative
                    // billing only, and 2 enables user choice billing with a listener built on
                    // callbackApi. Any other ordinal is logged and falls back to the ordinal 0
                    // setup.
                    int choiceOrdinal = billingChoice.ordinal();
                    if (choiceOrdinal != 0) {
                        if (choiceOrdinal != 1) {
                            if (choiceOrdinal != 2) {
                                Log.e("BillingClientFactoryImpl", "Unknown BillingChoiceMode " + billingChoice + ", Defaulting to PLAY_BILLING_ONLY");
                            } else {
                                configuredBuilder.enableUserChoiceBilling(new UserChoiceBillingAdapter(callbackApi, 4));
                            }
                        } else {
                            configuredBuilder.enableAlternativeBillingOnly();
                        }
                    }
                    // Purchase updates from the new client go to callbackApi through
                    // PurchasesUpdatedAdapter, and the stored client is the one later actions read
                    // until action 11 clears it.
                    billingHolder8.billingClient = configuredBuilder.setListener(new PurchasesUpdatedAdapter(callbackApi)).build();
                }
                try {
                    // The connection result arrives through StartConnectionListener, which also
                    // receives the holder and the Long argument. Only a RuntimeException thrown
                    // synchronously by startConnection is reported here.
                    billingHolder8.billingClient.startConnection(new StartConnectionListener(billingHolder8, resultCallback38, longValue));
                } catch (RuntimeException e19) {
                    ResultUtil.reportError(resultCallback38, new BillingError("error", e19.getMessage(), Log.getStackTraceString(e19)));
                }
                return;
            case 11:
                try {
                    BillingHolder billingHolder9 = (BillingHolder) this.state;
                    BillingClient billingClient10 = billingHolder9.billingClient;
                    // With no client the end step is skipped, so repeated calls still succeed.
                    // Clearing the field makes the next action 10 build a fresh client from its
                    // own options.
                    if (billingClient10 != null) {
                        billingClient10.endConnection();
                        billingHolder9.billingClient = null;
                    }
                    // The success reply is built from null through kotlin.collections.a.b.
                    result = kotlin.collections.a.b(null);
                } catch (Throwable th4) {
                    if (th4 instanceof BillingError) {
                        BillingError billingError3 = (BillingError) th4;
                        result = CollectionUtils.listOf(billingError3.code, billingError3.message, billingError3.details);
                    } else {
                        result = CollectionUtils.listOf(th4.getClass().getSimpleName(), th4.toString(), "Cause: " + th4.getCause() + ", Stacktrace: " + Log.getStackTraceString(th4));
                    }
                }
                reply.reply(result);
                return;
            case 12:
                ResultCallback3 resultCallback39 = new ResultCallback3(reply, 5);
                BillingClient billingClient11 = ((BillingHolder) this.state).billingClient;
                if (billingClient11 == null) {
                    ResultUtil.reportError(resultCallback39, BillingHolder.clientUnavailableError());
                } else {
                    try {
                        // GetBillingConfigParams is built with no fields set.
                        billingClient11.getBillingConfigAsync(GetBillingConfigParams.newBuilder().build(), new CallbackAdapter(resultCallback39, 20));
                    } catch (RuntimeException e22) {
                        ResultUtil.reportError(resultCallback39, new BillingError("error", e22.getMessage(), Log.getStackTraceString(e22)));
                    }
                }
                return;
            // Mirrors action 4 for a PurchaseQuery: handlePurchaseQuery runs synchronously, and
            // its result or failure is replied in the same formats.
            default:
                obj.getClass();
                Object obj10 = ((List) obj).get(0);
                obj10.getClass();
                PurchaseQuery purchaseQuery = (PurchaseQuery) obj10;
                try {
                    result = kotlin.collections.a.b(((BillingHolder) this.state).handlePurchaseQuery(purchaseQuery));
                } catch (Throwable th5) {
                    if (th5 instanceof BillingError) {
                        BillingError billingError4 = (BillingError) th5;
                        result = CollectionUtils.listOf(billingError4.code, billingError4.message, billingError4.details);
                    } else {
                        result = CollectionUtils.listOf(th5.getClass().getSimpleName(), th5.toString(), "Cause: " + th5.getCause() + ", Stacktrace: " + Log.getStackTraceString(th5));
                    }
                }
                reply.reply(result);
                return;
        }
    }
}
