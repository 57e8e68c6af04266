package unnamed;

import com.lormeto.cyfsecurity.CYFWebViewService;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handles messages for a CYFWebViewService and updates its state.
 */
public final class WebViewMessageHandler implements ServiceMessageListener {
    public static final String LOG_TAG;
    public static final String LOG_MESSAGE;
    public static final String ERROR_PREFIX;
    public static final String FAILURE_ACTION;
    public static final String CONFIGURE_ACTION;
    public static final String RELEASE_ACTION;
    public static final String CHECKED_RELEASE_ACTION;

    static {
        int t0 = IntegrityChecker.codeFlag01;
        int t1 = t0 >>> 16 & 0x0000ffff;
        int t2 = 0xffff61d0 | t1;
        int t3 = ~t1 | 0x00009e2f;
        int t4 = t2 + t3 - ~(t1 ^ 0x00009e2f) * 2;
        LOG_TAG = StringDecoder.decode(t4, "");

        int t5 = IntegrityChecker.codeFlag15;
        int t6 = t5 >>> 16 & 0x0000ffff;
        StringDecoder.resolve(t6 ^ 0x0000a3bb, "");

        int t7 = IntegrityChecker.codeFlag12;
        int t8 = t7 >>> 16 & 0x0000ffff;
        LOG_MESSAGE = StringDecoder.unpack(t8 ^ 0x0000db32, "");

        int t9 = IntegrityChecker.codeFlagLow;
        ERROR_PREFIX = StringDecoder.expand(t9 & 0x0000ffff ^ 0x00006198, "");

        int t10 = IntegrityChecker.codeFlag10;
        int t11 = t10 >>> 16 & 0x0000ffff;
        int t12 = t11 ^ 0x0000930f;
        FAILURE_ACTION = StringDecoder.decode(t12, "");

        CONFIGURE_ACTION = StringDecoder.resolve(390, "");

        int t13 = IntegrityChecker.codeFlag22;
        int t14 = t13 >>> 16 & 0x0000ffff;
        RELEASE_ACTION = StringDecoder.unpack(t14 ^ 0x000099b1, "");

        int t15 = IntegrityChecker.codeFlag02;
        int t16 = t15 >>> 16 & 0x0000ffff;
        CHECKED_RELEASE_ACTION = StringDecoder.expand(t16 ^ 0x0000c685, "");
    }

    public final CYFWebViewService webView;

    public WebViewMessageHandler(CYFWebViewService webView) {
        this.webView = webView;
    }

    @Override
    public final void onMessage(ServiceMessage message) {
        String tag = LOG_TAG;
        CYFWebViewService service = this.webView;
        AtomicBoolean load = service.keyMissing;
        AtomicBoolean page = service.urlMissing;
        try {
            if (service.stopped.get()) {
                Logger2.INSTANCE.log(
                        3,
                        tag.intern(),
                        LOG_MESSAGE.intern(),
                        new Throwable[0]
                );
                return;
            }
            ChannelKind event = (ChannelKind) message.kind;
            String payload = (String) message.payload;
            ServiceCommand action = (ServiceCommand) message.command;
            switch (action) {
                case CONFIGURE:
                    switch (event) {
                        case WITH_OPTIONS:
                            if (page.compareAndSet(false, true)
                                    && CYFWebViewService.hasText(service, payload)) {
                                service.sendStatus = true;
                                service.deviceId = payload;
                                service.extraArgs = (String[]) message.extraArgs;
                                service.errorCode = (Integer) message.code;
                                service.ready = Boolean.TRUE.equals((Boolean) message.flag);
                                CYFWebViewService.sendStatusBroadcast(service);
                            }
                            break;
                        case WITH_KEY:
                            if (load.compareAndSet(false, true)
                                    && CYFWebViewService.hasText(service, payload)) {
                                service.notifyEnabled = true;
                                service.url = payload;
                                service.sessionKey = (String) message.key;
                                CYFWebViewService.sendUrlBroadcast(service);
                            }
                            break;
                        default:
                            break;
                    }
                    CONFIGURE_ACTION.intern();
                    service.stopIfUnconfigured();
                    break;
                case RELEASE:
                    switch (event) {
                        case WITH_OPTIONS:
                            if (page.compareAndSet(false, true)
                                    && CYFWebViewService.hasText(service, payload)) {
                                service.sendStatus = true;
                                CYFWebViewService.sendEventBroadcast(service, EventType.CLEAR);
                            }
                            break;
                        case WITH_KEY:
                            if (load.compareAndSet(false, true)
                                    && CYFWebViewService.hasText(service, payload)) {
                                service.notifyEnabled = true;
                                CYFWebViewService.sendEventBroadcast(service, EventType.STOP);
                            }
                            break;
                        default:
                            break;
                    }
                    RELEASE_ACTION.intern();
                    service.stopIfUnconfigured();
                    break;
                case RELEASE_CHECKED:
                    if (event == ChannelKind.WITH_OPTIONS) {
                        if (page.compareAndSet(false, true) && service.hasHostAndDeviceId()) {
                            CYFWebViewService.sendEventBroadcast(service, EventType.CLEAR);
                        }
                    } else if (event == ChannelKind.WITH_KEY) {
                        if (load.compareAndSet(false, true) && service.hasApiKeyAndUrl()) {
                            CYFWebViewService.sendEventBroadcast(service, EventType.STOP);
                        }
                    }
                    CHECKED_RELEASE_ACTION.intern();
                    service.stopIfUnconfigured();
                    break;
            }
        } catch (Exception e) {
            Logger2.error(
                    tag.intern(),
                    ERROR_PREFIX.intern() + e.getMessage()
            );
            ErrorLogger.report(e);
            if (page.compareAndSet(false, true) && service.sendStatus) {
                CYFWebViewService.sendEventBroadcast(service, EventType.CLEAR);
            }
            if (load.compareAndSet(false, true) && service.notifyEnabled) {
                CYFWebViewService.sendEventBroadcast(service, EventType.STOP);
            }
            FAILURE_ACTION.intern();
            service.stopIfUnconfigured();
        }
    }
}
