/*
 * A composable content lambda with three shared instances, one per index, each invoked with a
 * composer and a change bitmask. All three skip under the same bitmask test. Otherwise case 0
 * passes a painter labelled HistoryOrderPopUp to g1_2.a, case 1 shows a TextItem built from a
 * string resource with DialogComposables.firstComposable as its content, and any other index calls
 * ComposeResources.defaultContent.
 */
package app.ui.callbacks;

import androidx.compose.material3.g1_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import components.TextItem;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.ComposeResources;

import strings.StringResources;

public final class PopUpLambda implements Function2 {
    /**
     * DialogComposables and HistoryPopUpComposables wrap these shared instances instead of
     * creating new ones.
     */
    public static final PopUpLambda historyPopUpLambda = new PopUpLambda(0);
    public static final PopUpLambda dialogLambda = new PopUpLambda(1);
    public static final PopUpLambda emptyLambda = new PopUpLambda(2);
    public final int index;

    public PopUpLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0: {
                m_2 composer = (m_2) composerArg;
                r_2 composerImpl;
                int intValue = ((Number) changedArg).intValue();
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((intValue & 3) == 2 && (composerImpl = (r_2) composer).A()) {
                    composerImpl.R();
                } else {
                    g1_2.a(ComposeResources.painterResource(2131165396, composer, 6), "HistoryOrderPopUp", null, 0L, composer, 48, 12);
                }
                break;
            }
            case 1: {
                m_2 composer = (m_2) composerArg;
                r_2 composerImpl;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 3) == 2 && (composerImpl = (r_2) composer).A()) {
                    composerImpl.R();
                } else {
                    // firstComposable wraps emptyLambda, so this case nests the index-2 content
                    // inside the text item; reading the field here initialises DialogComposables
                    // if needed, and that needs only PopUpLambda's already built instances.
                    TextItem.show(StringResources.stringResource(composer, 2131755242), false, null, DialogComposables.firstComposable, composer, 3072, 6);
                }
                break;
            }
            default: {
                m_2 composer = (m_2) composerArg;
                r_2 composerImpl;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 3) == 2 && (composerImpl = (r_2) composer).A()) {
                    composerImpl.R();
                } else {
                    ComposeResources.defaultContent(composer, 0);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
