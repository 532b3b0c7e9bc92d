/*
 * Bundles several unrelated one-argument functions into one UnaryFunction: the constructor
 * captures a case number and one object, and invoke switches on that number to pick a body that
 * casts the captured object and the argument to the types that body needs. A mismatched pairing
 * therefore fails with ClassCastException at call time, not at construction. Bodies return a
 * Boolean, a String, a view holder or a mapped name, or they return UnitObject.instance when they
 * only act for effect. Any number outside 0 to 11 falls to the stream-parser body.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.io.Reader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.ui.CastProxy;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;
import studio.daldefen.ottnavigator.ui.views.VodCardViewHolder;

public final class DispatchFunction implements UnaryFunction {
   public final int $type;
   public final Object field;

   public DispatchFunction(int type, Object target) {
      this.$type = type;
      this.field = target;
   }

   @Override
   public final Object invoke(Object arg) {
      int type = this.$type;
      BaseApplication fallback = null;
      boolean result = false;
      // each case is a separate function body, selected by $type
      switch (type) {
         case 0:
            // True only for a strictly positive weight, so a weight of exactly 0 gives false.
            if (ArchiveBuckets.weight((ArchiveIndex)this.field, (Integer)arg) > 0.0F) {
               result = true;
            }

            return result;
         case 1:
            ((UnaryFunction)this.field).invoke(AppUtils.trimToNull((String)arg));
            return UnitObject.instance;
         case 2:
            Object bytes = this.field;
            // Formats the byte at index arg as two lowercase hex digits; %x treats a negative byte
            // as unsigned, so -1 gives "ff" and 10 gives "0a".
            return String.format("%02x", Arrays.copyOf(new Object[]{((byte[])bytes)[(Integer)arg]}, 1));
         case 3:
            ((Callbacks.Listener)arg).onResult(Objects2.equal(((Category)this.field).resolve().enabled, Boolean.TRUE));
            return UnitObject.instance;
         case 4:
            String tag = (String)this.field;
            ChannelData channel = (ChannelData)arg;
            Iterable tags = (Iterable)channel.getTags();
            // The argument variable is reused as the output list, and every tag equal to the
            // captured tag is dropped, so [a, b, a] with tag a becomes [b].
            arg = new ArrayList();
            Iterator iterator = tags.iterator();

            while(true) {
               boolean keep;
               Object item;
               do {
                  if (!iterator.hasNext()) {
                     // The filtered list replaces the channel's tags only after the whole
                     // iteration has finished.
                     channel.setTags((List)arg);
                     return UnitObject.instance;
                  }

                  item = iterator.next();
                  if (!Objects2.equal((String)item, tag)) {
                     keep = true;
                  } else {
                     keep = false;
                  }
               } while(!keep);

               ((Collection)arg).add(item);
            }
         case 5:
            Labels labels = (Labels)this.field;
            LauncherMenuController.MenuItemView itemView = (LauncherMenuController.MenuItemView)arg;
            String key = labels.getKey();
            // Source labels only appear when bit value 2 (channels ready) is set in Flags.state, the app reports
            // support, and the preference does not hide them.
            if ((Flags.state & 2) == 2) {
               BaseApplication app = BaseApplication.instance;
               if ((app != null ? app : fallback).isSupported() && !Prefs.HIDE_SOURCE_LABELS.get(true)) {
                  // With no view the call is only a check, reporting whether the labels carry a
                  // key.
                  if (itemView == null) {
                     if (key != null) {
                        result = true;
                     }
                  } else if (key != null) {
                     Category source = ChannelListManager.findCategory(Analytics.channelManager, null, key, 1);
                     if (source != null) {
                        // Rebinding is skipped when the view already holds this source's key, so
                        // repeated calls do not reset the title and icon.
                        if (!Objects2.equal(itemView.getTag(), source.key)) {
                           itemView.setTag(source.key);
                           itemView.getTitle().setText(source.label);
                           itemView.getIcon().showTypeIcon(source.kind);
                        }

                        result = true;
                     }
                  }
               }
            }

            return result;
         case 6:
            NameMapping.Lookup lookup = (NameMapping.Lookup)this.field;
            key = (String)arg;
            key = lookup.names.get(key);
            // A name with no mapping is returned unchanged.
            if (key == null) {
               key = (String)arg;
            }

            return key;
         case 7:
            CastProxy proxy = (CastProxy)this.field;
            WeakReference reference = (WeakReference)arg;
            // Matches references whose target has been cleared or is this proxy.
            if (reference.get() == null || Objects2.equal(reference.get(), proxy)) {
               result = true;
            }

            return result;
         case 8:
            ViewTreeObserver.OnTouchModeChangeListener listener = (ViewTreeObserver.OnTouchModeChangeListener)this.field;
            ViewTreeObserver observer = (ViewTreeObserver)arg;
            observer.removeOnTouchModeChangeListener(listener);
            return UnitObject.instance;
         case 9:
            ShowDescriptionView descriptionView = ((ChannelPresenter)this.field).descriptionView;
            if (descriptionView != null) {
               // The update is scheduled only while the presenter holds a description view.
               ShowDescriptionView.scheduleUpdate(descriptionView, arg, null, 10);
            }

            return UnitObject.instance;
         case 10:
            CardList.Config config = (CardList.Config)this.field;
            View view = (View)arg;
            boolean interactive;
            // A card is interactive only when its config is neither locked nor hidden.
            if (!config.locked && !config.hidden) {
               interactive = true;
            } else {
               interactive = false;
            }

            return new VodCardViewHolder(view, interactive);
         case 11:
            CategoryOverrides.Entry expected = (CategoryOverrides.Entry)this.field;
            CategoryOverrides.Entry other = (CategoryOverrides.Entry)arg;
            // The argument's second value must be non-null, since equals is called on it.
            if (Objects2.equal(other.first, expected.first) && other.second.equals(expected.second)) {
               result = true;
            }

            return result;
         default:
            ((StreamParser)this.field).invoke((Reader)arg);
            return UnitObject.instance;
      }
   }
}
