/*
 * Scores one audio track of a group against the selection parameters, working out every score once
 * in the constructor. compareTo then orders candidates by those scores through a comparison chain.
 * rank is 1 only when the track is supported under the parameters and matches at least one
 * preference.
 */
package unnamed;

public final class AudioTrackCandidate extends BaseTrackCandidate implements Comparable {
    public final boolean formatSupported;
    public final boolean hasAccessibilityFlag;
    public final boolean isDefaultFlag;
    public final boolean isForcedFlag;
    public final int labelScore;
    public final int languageIndex;
    public final int languageScore;
    public final int rank;
    public final int selectionFlagScore;

    public AudioTrackCandidate(int numberToSkip, TrackGroup group, int output, TrackSelectionParameters parameters, int supported, String language) {
        super(numberToSkip, group, output);
        this.formatSupported = TrackUtil.isSupported(supported, false);
        int drmOrNull = this.format.d;
        int maskFlag = parameters.u;
        ImmutableList x = parameters.s;
        // Flags masked out by parameters.u are cleared first, so a masked default or forced flag
        // counts as unset.
        int i5 = drmOrNull & (~maskFlag);
        this.isDefaultFlag = (i5 & 1) != 0;
        this.isForcedFlag = (i5 & 2) != 0;
        // With no preferred languages, a single empty-string entry is scored instead, so the loop
        // below still runs once.
        ImmutableList x2 = x.isEmpty() ? ImmutableList.w("") : x;
        int index = 0;
        int score;
        // Stops at the first preferred language that scores above zero; if none does, index
        // becomes Integer.MAX_VALUE and score 0.
        while (true) {
            if (index >= x2.size()) {
                score = 0;
                index = Integer.MAX_VALUE;
                break;
            }
            score = TrackUtil.getLanguageScore(this.format, (String) x2.get(index), parameters.v);
            if (score > 0) {
                break;
            }
            index++;
        }
        this.languageIndex = index;
        this.languageScore = score;
        int roleFlags = this.format.e;
        int preferredRoleFlags = parameters.t;
        // An exact, nonzero role-flag match scores Integer.MAX_VALUE; otherwise the count of
        // shared bits counts, e.g. 0b0110 against 0b0011 gives 1.
        this.selectionFlagScore = roleFlags == 0 || roleFlags != preferredRoleFlags ? Integer.bitCount(roleFlags & preferredRoleFlags) : Integer.MAX_VALUE;
        this.hasAccessibilityFlag = (this.format.e & 0x440) != 0;
        boolean z = TrackUtil.normalizeLanguage(language) == null;
        this.labelScore = TrackUtil.getLanguageScore(this.format, language, z);
        // eligible is 1 if any of these hold: a language match, a role-flag overlap when no
        // preferred languages were given, the default flag, or the forced flag with a positive
        // label score.
        int eligible = this.languageScore <= 0 && (!x.isEmpty() || this.selectionFlagScore <= 0) && !this.isDefaultFlag && (!this.isForcedFlag || this.labelScore <= 0) ? 0 : 1;
        this.rank = TrackUtil.isSupported(supported, parameters.K) && eligible != 0 ? 1 : 0;
    }

    @Override // unnamed.BaseTrackCandidate
    public final int getRank() {
        return this.rank;
    }

    @Override // unnamed.BaseTrackCandidate
    public final boolean isPreferredOver(BaseTrackCandidate baseTrackCandidate) {
        // Always returns false; the cast still throws for a candidate that is not an audio one.
        AudioTrackCandidate audioTrackCandidate = (AudioTrackCandidate) baseTrackCandidate;
        return false;
    }

    public final int compareTo(AudioTrackCandidate audioTrackCandidate) {
        ComparisonChain c = ComparisonChain.a.c(this.formatSupported, audioTrackCandidate.formatSupported);
        Integer valueOf = this.languageIndex;
        Integer valueOf2 = audioTrackCandidate.languageIndex;
        Ordering ordering = Ordering.b;
        Ordering reversed = Ordering.c;
        // languageIndex is compared through the reversed ordering, unlike the plain score
        // comparisons that follow.
        ComparisonChain b = c.b(valueOf, valueOf2, reversed);
        int ownLanguageScore = this.languageScore;
        ComparisonChain a = b.a(ownLanguageScore, audioTrackCandidate.languageScore);
        int ownSelectionFlagScore = this.selectionFlagScore;
        ComparisonChain chain = a.a(ownSelectionFlagScore, audioTrackCandidate.selectionFlagScore)
                .c(this.isDefaultFlag, audioTrackCandidate.isDefaultFlag)
                .b(this.isForcedFlag, audioTrackCandidate.isForcedFlag, ownLanguageScore != 0 ? reversed : ordering)
                .a(this.labelScore, audioTrackCandidate.labelScore);
        // The accessibility comparison is added only when this candidate shares no role-flag bits
        // with the preference.
        return (ownSelectionFlagScore == 0 ? chain.d(this.hasAccessibilityFlag, audioTrackCandidate.hasAccessibilityFlag) : chain).e();
    }

    @Override
    public final int compareTo(Object o) {
        return compareTo((AudioTrackCandidate) o);
    }
}
