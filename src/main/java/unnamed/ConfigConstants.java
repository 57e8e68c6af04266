/*
 * Names the module's key seeds: each codeFlag is read from IntegrityChecker's decoded int of the
 * same number, and each named key aliases one codeFlag, so a caller's mask can pick its seed by
 * name. Interface fields are implicitly public, static and final, so every one is set once, when
 * the interface is initialised.
 */
package unnamed;

/**
 * The module's key seeds, under the names its callers use. They are IntegrityChecker's decoded
 * ints (IntegrityChecker implements this type, so its callers read them there too); the named
 * keys are the seed each caller's mask picks out.
 */
public interface ConfigConstants {
    /**
     * A change to one codeFlag's source also changes every named key further down that aliases it.
     */
    int codeFlag01 = IntegrityChecker.decodedInt1;
    int codeFlag02 = IntegrityChecker.decodedInt2;
    int codeFlag03 = IntegrityChecker.decodedInt3;
    int codeFlag04 = IntegrityChecker.decodedInt4;
    int codeFlag05 = IntegrityChecker.decodedInt5;
    int codeFlag06 = IntegrityChecker.decodedInt6;
    int codeFlag07 = IntegrityChecker.decodedInt7;
    int codeFlag08 = IntegrityChecker.decodedInt8;
    int codeFlag09 = IntegrityChecker.decodedInt9;
    int codeFlag10 = IntegrityChecker.decodedInt10;
    int codeFlag11 = IntegrityChecker.decodedInt11;
    int codeFlag12 = IntegrityChecker.decodedInt12;
    int codeFlag13 = IntegrityChecker.decodedInt13;
    int codeFlag14 = IntegrityChecker.decodedInt14;
    int codeFlag15 = IntegrityChecker.decodedInt15;
    int codeFlag16 = IntegrityChecker.decodedInt16;
    int codeFlag17 = IntegrityChecker.decodedInt17;
    int codeFlag18 = IntegrityChecker.decodedInt18;
    int codeFlag19 = IntegrityChecker.decodedInt19;
    int codeFlag20 = IntegrityChecker.decodedInt20;
    int codeFlag21 = IntegrityChecker.decodedInt21;
    int codeFlag22 = IntegrityChecker.decodedInt22;
    int codeFlag23 = IntegrityChecker.decodedInt23;
    int codeFlag24 = IntegrityChecker.decodedInt24;
    int codeFlag25 = IntegrityChecker.decodedInt25;
    int codeFlag26 = IntegrityChecker.decodedInt26;
    /**
     * Two pairs of keys share one seed, receiveErrorKey with indexExtraKey on codeFlag22 and
     * conflictingFlagsKey with reloadExtraKey on codeFlag05, so a change to either seed moves both
     * keys of its pair.
     */
    int countPrefixKey = codeFlag24;
    int nullServiceKey = codeFlag16;
    int logTagKey = codeFlag25;
    int conflictingFlagsKey = codeFlag05;
    int nullContextKey = codeFlag19;
    int nullStateKey = codeFlag20;
    int activeCheckErrorKey = codeFlag07;
    int nullIntentKey = codeFlag02;
    int receiveErrorKey = codeFlag22;
    int enableExtraKey = codeFlag14;
    int muteExtraKey = codeFlag10;
    int refreshExtraKey = codeFlag17;
    int indexExtraKey = codeFlag22;
    int actionNameKey = codeFlag11;
    int reloadExtraKey = codeFlag05;
    int flagExtraKey = codeFlag13;
    int valueExtraKey = codeFlag01;
    int hostExtraKey = codeFlag21;
    int libraryNameKey = codeFlag06;
    int sdkLevelKey = codeFlag15;
    int textKeyFlag = codeFlag03;
    int codeFlagLow = codeFlag08;

    /**
     * A static interface method is not inherited by implementing classes, so callers reach
     * IntegrityChecker's instance as ConfigConstants.getInstance(), which hands back
     * IntegrityChecker.getInstance().
     */
    static IntegrityChecker getInstance() {
        return IntegrityChecker.getInstance();
    }
}
