/*
 * Persistent FIFO queue of analytics events built on a snapshot command store: each add or removal
 * is a command applied to the store under one persistence key, and reads go through the store's
 * current snapshot. Reads first wait until the store reports that persisted state has loaded. The
 * load listener releases a latch, and a single-thread executor turns that latch wait into a future
 * that isEmpty blocks on. Writes do not wait for loading.
 */
package com.melrerel.internal.analytics;

import com.melrerel.analytics.Event;
import com.melrerel.internal.command.Command;
import com.melrerel.internal.commandstore.Model;
import com.melrerel.internal.commandstore.PersistentSnapshotCommandStore;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.persistence.Persistence;
import com.melrerel.internal.util.NamedThreadsFactory;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class PersistedCommandWrapperEventQueue implements EventQueue {

    private final Logger devLog = LoggerFactory.getDevLogger();
    private final ExecutorService loadingWaitingThread = Executors.newSingleThreadExecutor(new NamedThreadsFactory("EventsQueue thread"));

    private final Persistence persistence;
    private final PersistentSnapshotCommandStore<EventsQueueWrapper> eventQueue;

    private static final String PERSISTENCE_KEY = "AnalyticsEventQueue";

    /**
     * Released once, by the store's load listener, and every read of the queue waits on it through
     * isReady.
     */
    private final CountDownLatch finishedLoading = new CountDownLatch(1);
    private final Callable<Boolean> onFinishedLoadingCallable = new Callable<Boolean>() {
        @Override
        public Boolean call() throws Exception {
            finishedLoading.await();
            return true;
        }
    };
    /**
     * Submitted at construction, so the helper thread sits in await until loading finishes; after
     * that, get returns at once for each later call.
     */
    private final Future<Boolean> isReady = loadingWaitingThread.submit(onFinishedLoadingCallable);

    public PersistedCommandWrapperEventQueue(Persistence persistence) {
        this.persistence = persistence;
        eventQueue = new PersistentSnapshotCommandStore<>(
                persistence,
                PERSISTENCE_KEY,
                EventsQueueWrapper.class,
                new PersistentSnapshotCommandStore.LoadListener<EventsQueueWrapper>() {
                    @Override
                    public void onPersistedStateLoadingFinished(EventsQueueWrapper eventsQueueWrapper) {
                        finishedLoading.countDown();
                    }
                }
        );
    }

    @Override
    public Event peek() {
        if (isEmpty()) {
            return null;
        }
        EventsQueueWrapper snapshot = eventQueue.getSnapshot();
        return snapshot.queue.peek();
    }

    @Override
    public Event poll() {
        if (isEmpty()) {
            return null;
        }

        // The head is read from the snapshot before the poll command is applied to the store, and
        // that earlier read is what gets returned.
        EventsQueueWrapper snapshot = eventQueue.getSnapshot();
        Event toReturn = snapshot.queue.poll();
        Command<EventsQueueWrapper> pollCommand = new PollEventCommand();
        eventQueue.applyCommand(pollCommand);
        return toReturn;
    }

    @Override
    public void add(Event event) {
        Command<EventsQueueWrapper> addCommand = new AddEventCommand(event);
        eventQueue.applyCommand(addCommand);
    }

    @Override
    public boolean isEmpty() {
        try {
            // Blocks the caller until persisted state has loaded, since the latch wait has no
            // timeout.
            isReady.get();
            EventsQueueWrapper snapshot = eventQueue.getSnapshot();
            return snapshot == null || snapshot.queue.size() < 1;
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        // If the wait is interrupted or fails, the stack trace is printed and the queue reports
        // not empty, so peek and poll go on to read the snapshot.
        return false;
    }

    @Override
    public String toString() {
        return "PersistedCommandWrapperEventQueue{" +
                "eventQueue=" + eventQueue +
                '}';
    }

    private static class AddEventCommand extends Command<EventsQueueWrapper> {

        private final Event event;

        AddEventCommand(Event event) {
            this.event = event;
        }

        @Override
        public EventsQueueWrapper apply(EventsQueueWrapper wrapper) {
            // A store with no state yet starts from a fresh empty wrapper, so the first add always
            // has a queue to go into.
            if (wrapper == null) {
                wrapper = new EventsQueueWrapper();
            }
            wrapper.queue.add(event);
            return wrapper;
        }

        @Override
        protected String getCommandType() {
            return null;
        }
    }

    private static class PollEventCommand extends Command<EventsQueueWrapper> {
        @Override
        public EventsQueueWrapper apply(EventsQueueWrapper wrapper) {
            // Polling with no state leaves it absent rather than creating an empty wrapper.
            if (wrapper == null) {
                return null;
            }
            wrapper.queue.poll();
            return wrapper;
        }

        @Override
        protected String getCommandType() {
            return null;
        }
    }

    private static class EventsQueueWrapper implements Model {

        private ConcurrentLinkedQueue<Event> queue;

        {
            queue = new ConcurrentLinkedQueue<>();
        }

        @Override
        public Model copy() {
            // The copy holds its own queue with the same Event references, so adding to or polling
            // one queue does not change the other.
            EventsQueueWrapper toReturn = new EventsQueueWrapper();
            toReturn.queue.addAll(queue);
            return toReturn;
        }
    }
}
