/*
 * Runs one of three actions chosen by caseIndex. Case 0 passes a CacheClearTask built with case 1
 * to DialogHelper.execute with the owner's activity. Case 1 clears the order of every channel and
 * the position of every category that has one, and asks the repository to persist after each
 * change. It then shows the count and calls the owner's optional onComplete. Any other index
 * refreshes the owner through ActivityHelper. Every branch returns UnitObject.instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class ChannelsRefreshTask implements Action {
   public final int caseIndex;
   public final ActivityContext owner;

   public ChannelsRefreshTask(ActivityContext owner, int caseIndex) {
      super();
      this.caseIndex = caseIndex;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      ActivityContext owner = this.owner;
      switch(this.caseIndex) {
      case 0: {
         Activity activity = owner.activity;
         DialogHelper.execute(new CacheClearTask(owner, 1), activity);
         return UnitObject.instance;
      }
      case 1: {
         Analytics.INSTANCE.getClass();
         Iterable channels = (Iterable)ChannelListManager.queryChannels(Analytics.channelStore, null, false, true, false, false, 51);
         // The list is presized from sizeOrDefault, which falls back to 10 when the channel
         // iterable has no known size.
         ArrayList channelInfos = new ArrayList(IterableUtils.sizeOrDefault(channels, 10));
         for (Channel channel : (Iterable<Channel>)channels) {
            channelInfos.add(channel.getCachedInfo());
         }

         // Only channels that currently have an order are collected, so channels without one are
         // neither touched nor counted.
         ArrayList orderedChannels = new ArrayList();
         for (Object info : channelInfos) {
            if (((ChannelData)info).getOrder() != null) {
               orderedChannels.add(info);
            }
         }

         // The count covers both loops. For example, 3 ordered channels and 2 positioned
         // categories give a total of 5.
         int processed = 0;
         for (Object item : orderedChannels) {
            ChannelData data = (ChannelData)item;
            data.getClass();
            data.setOrder(null);
            UnitObject unit = UnitObject.instance;
            Analytics.INSTANCE.getClass();
            ChannelRepository repository = Analytics.repository;
            repository.getClass();
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            // The repository's pendingLists is reset and saveTask scheduled once per cleared
            // channel, so each change is queued for saving.
            repository.pendingLists = null;
            repository.saveTask.schedule();
            ++processed;
         }

         Analytics.INSTANCE.getClass();
         Iterable categories = (Iterable)ChannelListManager.getCategoryList(Analytics.channelStore, 5);
         ArrayList categoryData = new ArrayList(IterableUtils.sizeOrDefault(categories, 10));
         for (Category category : (Iterable<Category>)categories) {
            categoryData.add(category.resolve());
         }

         ArrayList orderedCategories = new ArrayList();
         for (Object item : categoryData) {
            if (((ChannelMeta)item).position != null) {
               orderedCategories.add(item);
            }
         }

         for (Object item : orderedCategories) {
            ChannelMeta data = (ChannelMeta)item;
            data.getClass();
            data.position = null;
            UnitObject unit = UnitObject.instance;
            Analytics.INSTANCE.getClass();
            // Categories go through requestUpdate rather than saveTask, once per cleared position.
            Analytics.repository.requestUpdate();
            ++processed;
         }

         Activity activity = owner.activity;
         Context context = BaseApplication.instance;
         // The message is the localized channels_processed text, then ": ", then the count, for
         // example "...: 5".
         UiUtils.showMessage(UiUtils.INSTANCE, activity, context.getString(R.string.channels_processed) + ": " + processed);
         Action<UnitObject> onFinished = owner.onComplete;
         // onComplete is optional. When it is null, the message is the only result.
         if (onFinished != null) {
            onFinished.invoke();
         }

         return UnitObject.instance;
      }
      default:
         ActivityHelper.refresh(owner);
         return UnitObject.instance;
      }
   }
}
