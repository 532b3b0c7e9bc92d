/*
 * A Function1 with two behaviours chosen by kind, and each uses flag in its own way. Kind 0 sets
 * up an OkHttp request builder from an HttpRequest: when flag is set, it sends the request's
 * params as a multipart form POST, and otherwise it uses a GET with no body. Any other kind
 * handles a focus direction on a player screen and returns whether that direction was handled.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.view.View;

import studio.daldefen.ottnavigator.ui.views.ListScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MultiHandler implements Function1 {
    public final int kind;
    public final boolean flag;
    public final Object target;

    public MultiHandler(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean handled = false;
        switch(this.kind) {
            case 0: {
                HttpRequest request = (HttpRequest) this.target;
                okhttp3.Request.Builder r = (okhttp3.Request.Builder) arg;
                UnitObject result = null;
                if(this.flag) {
                    // okhttp's MultipartBody (build() fails on a body without parts).
                    okhttp3.MultipartBody.Builder multipart = new okhttp3.MultipartBody.Builder();
                    multipart.setType(okhttp3.MultipartBody.FORM);
                    // Each param becomes one form-data field, added in the map's iteration order.
                    for(Map.Entry<String, String> entry : request.params.entrySet()) {
                        multipart.addFormDataPart(entry.getKey(), entry.getValue());
                    }
                    r.method("POST", multipart.build());
                }
                else {
                    // The body must be null here, because OkHttp's Request.Builder rejects a GET
                    // that has a request body.
                    r.method("GET", null);
                }

                result = UnitObject.instance;
                return result;
            }
            default: {
                PlayerFocusHost dialogPlayerScreen = (PlayerFocusHost) this.target;
                // Outcomes: UP with flag moves focus and returns true, while UP without flag
                // returns false. DOWN with flag may show the list and returns true, while DOWN
                // without flag returns false. Any other direction returns true.
                int direction = (Integer) arg;
                if(direction != View.FOCUS_UP) {
                    if(direction == View.FOCUS_DOWN) {
                        if(this.flag) {
                            // The list is shown only when canShowList allows it and the list is
                            // not already showing; handled is true either way.
                            if(dialogPlayerScreen.canShowList()) {
                                ListScreen listScreen = dialogPlayerScreen.listScreen;
                                if(listScreen == null || !listScreen.isShowing()) {
                                    ListScreen screen = dialogPlayerScreen.listScreen;
                                    if(screen != null) {
                                        screen.show();
                                    }
                                }
                            }

                            handled = true;
                        }
                    }
                    else {
                        handled = true;
                    }
                }
                else if(this.flag) {
                    View view = dialogPlayerScreen.lastFocusedView;
                    // With no remembered view, focus falls back to the first child of the
                    // vod_card_buttons group.
                    if(view == null) {
                        view = ((android.view.ViewGroup) dialogPlayerScreen.findCachedView(appnovatica.stbp.R.id.vod_card_buttons)).getChildAt(0);
                    }

                    // getChildAt returns null for a group with no children, so this check keeps
                    // requestFocus from running on null.
                    if(view != null) {
                        view.requestFocus();
                    }

                    handled = true;
                }

                return handled;
            }
        }
    }
}
