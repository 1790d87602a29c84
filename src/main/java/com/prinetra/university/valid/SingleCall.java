/*
 * Holds validators back before deferred actions run, one at a time. Callers register callbacks,
 * then validators that are not yet met. Each advance() then blocks, prompts the next unmet
 * validator, or runs the callbacks. All state lives in one ValidChain owned by the shared instance
 * from getInstance, so every caller works on the same queues.
 */
package com.prinetra.university.valid;

public class SingleCall {

    private ValidChain chain = new ValidChain();

    public SingleCall addCallback(ValidCallback callback){
        return addCallback(0,callback);
    }

    public SingleCall addCallback(int priority, ValidCallback callback){
        return addCallback(priority,callback,true);
    }

    /**
     * With clear true, which is the default, pending validators and callbacks are dropped first,
     * so register the callback before the validators; current is reset in every case.
     */
    public SingleCall addCallback(int priority, ValidCallback callback, boolean clear){
        clearQueues(clear);
        chain.addCallback(priority, callback);
        return this;
    }

    public SingleCall addValidator(Validator validator){
        if(validator.isSatisfied()){//如果验证已满足则跳过
            return this;
        }
        chain.addValidator(validator);
        return this;
    }

    public SingleCall addValidator(int priority, Validator validator){
        if(validator.isSatisfied()){//如果验证已满足则跳过
            return this;
        }
        chain.addValidator(priority, validator);
        return this;
    }

    /**
     * Returns FORBIDDEN while the last prompted validator is unmet. Otherwise it drops met
     * validators; if none remain and callbacks exist, it runs them, resets and returns SUCCESS. If
     * not, it polls the next validator, prompts it and returns FAILURE. Example: a callback plus
     * an unmet login check gives FAILURE and prompts; after login, the next call gives SUCCESS.
     * With both queues empty it returns FAILURE and prompts nothing.
     */
    public CallbackType advance(){
        if(chain.getCurrent()!=null){
            if(!chain.getCurrent().isSatisfied()){
                return CallbackType.FORBIDDEN;
            }
        }
        chain.removeSatisfied();
        if(chain.getValidators().size()==0&&chain.getCallbacks().size()>0){
            chain.runCallbacks();
            reset();
            return CallbackType.SUCCESS;
        }
        Validator validator = chain.getValidators().poll();
        chain.setCurrent(validator);
        if(validator!=null){
            validator.handleFailure();
        }
        return CallbackType.FAILURE;
    }

    public void reset(){
        clearQueues(true);
    }

    private void clearQueues(boolean clear) {
        if(clear){
            chain.getValidators().clear();
            chain.getCallbacks().clear();
        }
        chain.setCurrent(null);
    }

    /**
     * The holder class is initialised only on this first call, so the instance is created lazily.
     */
    public static SingleCall getInstance() {
        return SingleCall.InstanceHolder.instance;
    }

    /**
     * 单例
     */
    private static class InstanceHolder {
        private static SingleCall instance = new SingleCall();
    }

    public enum CallbackType{
        SUCCESS,
        FAILURE,
        FORBIDDEN
    }
}
