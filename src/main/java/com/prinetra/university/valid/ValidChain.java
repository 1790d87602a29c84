/*
 * Holds the queues for one validation pass: the ordered validators to check, the callbacks to run
 * once they are met, and the validator being prompted now. SingleCall and ValidDispatcher both
 * read and change these lists directly through the getters.
 */
package com.prinetra.university.valid;

import java.util.Iterator;
import java.util.LinkedList;

public class ValidChain {
    private LinkedList<ValidCallback> callbacks = new LinkedList<>();
    private LinkedList<Validator> validators = new LinkedList<>();
    private Validator current;

    public Validator getCurrent() {
        return current;
    }

    public void setCurrent(Validator current) {
        this.current = current;
    }

    /**
     * Default priority 0 puts each new callback at the front, so callbacks added later run first.
     */
    public ValidChain addCallback(ValidCallback callback){
        return addCallback(0,callback);
    }

    /**
     * Inserts at index priority when it fits, otherwise appends: with 2 callbacks, priority 1 goes
     * between them and priority 5 goes last. A negative priority on a non-empty list makes
     * LinkedList.add throw IndexOutOfBoundsException.
     */
    public ValidChain addCallback(int priority, ValidCallback callback){
        if(callbacks.size()==0){
            callbacks.add(0,callback);
        } else if(callbacks.size()>priority){
            callbacks.add(priority,callback);
        } else {
            callbacks.add(callbacks.size(),callback);
        }
        return this;
    }

    public LinkedList<ValidCallback> getCallbacks() {
        return callbacks;
    }

    /**
     * Each callback is removed after it runs, so the list ends empty; if one throws, it and the
     * ones after it stay queued.
     */
    public synchronized void runCallbacks(){
        Iterator<ValidCallback> iterator = callbacks.iterator();
        while(iterator.hasNext()){
            ValidCallback callback = iterator.next();
            callback.onFinish();
            iterator.remove();
        }
    }

    /**
     * Unlike addCallback, the form without a priority appends to the end.
     */
    public ValidChain addValidator(Validator validator){
        validators.add(validator);
        return this;
    }

    public ValidChain addValidator(int priority, Validator validator){
        if(validators.size()==0){
            validators.add(0,validator);
        } else if(validators.size()>priority){
            validators.add(priority,validator);
        } else {
            validators.add(validators.size(),validator);
        }
        return this;
    }

    public LinkedList<Validator> getValidators() {
        return validators;
    }

    /**
     * Called before each step so that validators met in the meantime are skipped.
     */
    public synchronized void removeSatisfied(){
        Iterator<Validator> iterator = validators.iterator();
        while(iterator.hasNext()){
            Validator validator = iterator.next();
            if(validator.isSatisfied()){
                iterator.remove();
            }
        }
    }

    public void start(){
        ValidDispatcher.getInstance().start(this);
    }

    /**
     * Static: acts on whichever chain the dispatcher is tracking, not on a particular instance.
     */
    public static void proceed(){
        ValidDispatcher.getInstance().next();
    }
}
