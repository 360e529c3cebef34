/*
 * Carries one event-bus message: an integer id from the event id table or a string type, plus
 * whichever payload the chosen constructor fills in. Fields a constructor does not set keep their
 * defaults of 0, false or null, and the setters let a sender add more before posting.
 */
package com.renvibex.moldyun.utils.EventBus;

public class MessageEvent {
    private int eventId;
    private int eventlab;
    private long time;//时间戳
    private Object mObject;
    private String strmsg;

    private String eventtype;
    private boolean flag;
    public MessageEvent(int eventId) {
        this.eventId = eventId;
    }
    public MessageEvent(int eventId,int eventlab) {
        this.eventId = eventId;
        this.eventlab = eventlab;
    }
    /**
     * An int literal as the second argument picks the (int, int) overload and sets eventlab
     * instead, so a timestamp must be passed as a long, for example System.currentTimeMillis().
     */
    public MessageEvent(int eventId,long time) {
        this.eventId = eventId;
        this.time = time;
    }

    public int getEventlab() {
        return eventlab;
    }

    public void setEventlab(int eventlab) {
        this.eventlab = eventlab;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public MessageEvent(int eventId, String eventtype, Object object) {
        this.eventId = eventId;
        mObject = object;
        this.eventtype = eventtype;
    }


    public MessageEvent() {
        super();
    }

    public MessageEvent(int eventId, boolean flag) {
        this.eventId = eventId;
        this.flag = flag;
    }

    public MessageEvent(int eventId, Object object) {
        this.eventId = eventId;
        mObject = object;
    }

    public MessageEvent(String eventtype, Object mObject) {
        this.eventtype = eventtype;
        this.mObject = mObject;
    }
    /**
     * A String argument binds here rather than to the (int, Object) overload, so the text lands in
     * strmsg and getObject returns null.
     */
    public MessageEvent(int eventId, String strmsg) {
        this.eventId = eventId;
        this.strmsg = strmsg;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public MessageEvent(String eventtype, String strmsg) {
        this.eventtype = eventtype;
        this.strmsg = strmsg;
    }

    /**
     * The cast is unchecked and targets whatever type the caller assigns to, so a mismatch throws
     * ClassCastException at the caller, not here.
     */
    public <T> T getObject() {
        return (T) mObject;
    }

    public void setObject(Object object) {
        mObject = object;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getStrmsg() {
        return strmsg;
    }

    public void setStrmsg(String strmsg) {
        this.strmsg = strmsg;
    }

    public String getEventtype() {
        return eventtype;
    }

    public void setEventtype(String eventtype) {
        this.eventtype = eventtype;
    }
}
