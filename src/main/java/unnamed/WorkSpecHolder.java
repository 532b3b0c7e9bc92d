/*
 * A base for work requests that holds an id, a WorkManager spec and tags, with a nested builder
 * that produces WorkRequestImpl. build gives a new request the builder's current id, spec and
 * tags, then checks the limits on expedited work. It then gives the builder a new random id and a
 * new spec copied field by field from the old one under that id, so a later build from the same
 * builder yields a separate request. build casts the builder to WorkRequestImpl.Builder, so only
 * that subclass can call it.
 */
package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.impl.model.WorkSpec;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class WorkSpecHolder {
    public UUID id;
    public WorkSpec workSpec;
    public Set<String> tags;

    public WorkSpecHolder() {
        throw null;
    }

    public WorkSpecHolder(int stateNotStopped) {
    }

    public static abstract class WorkRequestBuilder<B extends WorkRequestBuilder<?, ?>, W extends WorkSpecHolder> {
        public UUID id;
        public WorkSpec workSpec;
        public HashSet tags;

        public final WorkRequestImpl build() {
            UUID id;
            WorkSpec workSpec;
            HashSet tags;
            WorkRequestBuilder self = this;
            WorkRequestImpl.Builder builder = (WorkRequestImpl.Builder) self;
            id = builder.id;
            workSpec = builder.workSpec;
            tags = builder.tags;
            // The request takes the spec object as it is now. The builder switches to a fresh copy
            // further down, so the two no longer share a spec.
            WorkRequestImpl workRequest = new WorkRequestImpl();
            workRequest.id = id;
            workRequest.workSpec = workSpec;
            workRequest.tags = tags;
            WorkSpec workSpec1 = self.workSpec;
            androidx.work.Constraints constraints = workSpec1.constraints;
            boolean hasContentUriTriggerConstraint = constraints.hasContentUriTriggers();
            // For expedited work, a content-URI trigger, device-idle, battery-not-low or charging
            // requirement is rejected. Network and storage requirements are allowed.
            boolean hasCriticalConstraint = hasContentUriTriggerConstraint || constraints.requiresDeviceIdle() || constraints.requiresBatteryNotLow() || constraints.requiresCharging();
            if (workSpec1.expedited) {
                // Either failure passes its message to Preconditions4.checkArgument and makes
                // build return null instead of a request.
                if (hasCriticalConstraint) {
                    Preconditions4.checkArgument("Expedited jobs only support network and storage constraints");
                    return null;
                } else if (workSpec1.initialDelay > 0) {
                    Preconditions4.checkArgument("Expedited jobs cannot be delayed");
                    return null;
                }
            }
            // The request has already taken the old id, so the builder's next request gets this
            // new one.
            this.id = UUID.randomUUID();
            WorkSpec oldWorkSpec = self.workSpec;
            String oldWorkSpecId = oldWorkSpec.id;
            // WorkManager's spec takes its id at construction (the field is final).
            WorkSpec workSpec2 = new WorkSpec(oldWorkSpecId, oldWorkSpec.workerClassName);
            // Each default set here is replaced below by the old spec's value, so the copy ends up
            // holding the old values.
            workSpec2.state = androidx.work.WorkInfo.State.ENQUEUED;
            workSpec2.output = workSpec2.input = androidx.work.Data.EMPTY;
            workSpec2.constraints = androidx.work.Constraints.NONE;
            workSpec2.backoffPolicy = BackoffPolicy.EXPONENTIAL;
            workSpec2.backoffDelayDuration = 30000L;
            workSpec2.scheduleRequestedAt = -1L;
            workSpec2.outOfQuotaPolicy = androidx.work.OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
            String str = oldWorkSpec.workerClassName;
            workSpec2.workerClassName = str;
            androidx.work.WorkInfo.State state = oldWorkSpec.state;
            workSpec2.state = state;
            workSpec2.inputMergerClassName = oldWorkSpec.inputMergerClassName;
            // Fresh Data objects are built from the old input and output, so the new spec does not
            // hold the same Data instances.
            androidx.work.Data dataCopy = new androidx.work.Data(oldWorkSpec.input);
            workSpec2.input = dataCopy;
            androidx.work.Data outputCopy = new androidx.work.Data(oldWorkSpec.output);
            workSpec2.output = outputCopy;
            long oldInitialDelay = oldWorkSpec.initialDelay;
            workSpec2.initialDelay = oldInitialDelay;
            long oldIntervalDuration = oldWorkSpec.intervalDuration;
            workSpec2.intervalDuration = oldIntervalDuration;
            long oldFlexDuration = oldWorkSpec.flexDuration;
            workSpec2.flexDuration = oldFlexDuration;
            androidx.work.Constraints oldConstraints = oldWorkSpec.constraints;
            // WorkManager's Constraints are immutable: the copy takes network type, charging, idle,
            // battery-not-low, storage-not-low and the trigger delays from the old ones, and
            // shares the trigger set by reference.
            androidx.work.Constraints constraintsCopy = new androidx.work.Constraints(oldConstraints.getRequiredNetworkType(),
                    oldConstraints.requiresCharging(), oldConstraints.requiresDeviceIdle(), oldConstraints.requiresBatteryNotLow(),
                    oldConstraints.requiresStorageNotLow(), oldConstraints.getContentTriggerUpdateDelayMillis(),
                    oldConstraints.getContentTriggerMaxDelayMillis(), oldConstraints.getContentUriTriggers());
            workSpec2.constraints = constraintsCopy;
            int oldRunAttemptCount = oldWorkSpec.runAttemptCount;
            workSpec2.runAttemptCount = oldRunAttemptCount;
            BackoffPolicy oldBackoffPolicy = oldWorkSpec.backoffPolicy;
            workSpec2.backoffPolicy = oldBackoffPolicy;
            long oldBackoffDelayDuration = oldWorkSpec.backoffDelayDuration;
            workSpec2.backoffDelayDuration = oldBackoffDelayDuration;
            long oldLastEnqueueTime = oldWorkSpec.lastEnqueueTime;
            workSpec2.lastEnqueueTime = oldLastEnqueueTime;
            // The period count is copied through its accessor pair.
            int oldPeriodCount = oldWorkSpec.getPeriodCount();
            workSpec2.setPeriodCount(oldPeriodCount);
            long oldScheduleRequestedAt = oldWorkSpec.scheduleRequestedAt;
            workSpec2.scheduleRequestedAt = oldScheduleRequestedAt;
            boolean oldExpedited = oldWorkSpec.expedited;
            workSpec2.expedited = oldExpedited;
            androidx.work.OutOfQuotaPolicy oldOutOfQuotaPolicy = oldWorkSpec.outOfQuotaPolicy;
            workSpec2.outOfQuotaPolicy = oldOutOfQuotaPolicy;
            self.workSpec = workSpec2;
            // The spec id is set to the new UUID so it matches the builder's id (a copy under that id).
            self.workSpec = new WorkSpec(self.id.toString(), workSpec2);
            return workRequest;
        }
    }
}
