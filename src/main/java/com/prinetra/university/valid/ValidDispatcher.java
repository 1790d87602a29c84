/*
 * Steps one ValidChain through its validators. start prompts the first unmet one. Each next()
 * call, made once that one is met, removes it and prompts the following validator or runs the
 * chain's callbacks. Only one chain is tracked at a time, since start clears the stack.
 */
package com.prinetra.university.valid;

import java.util.Queue;
import java.util.Stack;

/**
 * @describe 当前验证未通过时不能进行下个验证
 */

public class ValidDispatcher {
    static ValidDispatcher instance = new ValidDispatcher();

    /**
     * Holds the chain in progress; it leaves only after its callbacks run.
     */
    Stack<ValidChain> chainStack = new Stack<>();

    static public ValidDispatcher getInstance(){
        return instance;
    }

    public void start(ValidChain chain){
        chainStack.clear();
        chain.removeSatisfied();
        if(chain.getValidators().size()==0){
            chain.runCallbacks();
        } else{
            chainStack.push(chain);
            // peek keeps the validator in the queue; next() removes it once it is met.
            Validator validator = chain.getValidators().peek();
            chain.setCurrent(validator);
            validator.handleFailure();
        }
    }

    public void next(){
        if(chainStack.size()>0){
            ValidChain chain = chainStack.peek();
            // Calling next() while the current validator is unmet throws ValidException instead of
            // skipping it.
            if(!chain.getCurrent().isSatisfied()){
                throw new ValidException(String.format("you must pass through the %s,and then reCall()",chain.getCurrent().getClass().toString()));
            }
            if(chain!=null){
                chain.removeSatisfied();
                Queue<Validator> validators = chain.getValidators();
                validators.remove(chain.getCurrent());
                // With nothing left, the callbacks run and the chain leaves the stack, so later
                // next() calls do nothing.
                if(validators.size()==0){
                    chain.runCallbacks();
                    chainStack.remove(chain);
                } else {
                    Validator validator = chain.getValidators().peek();
                    chain.setCurrent(validator);
                    validator.handleFailure();
                }
            }
        }
    }
}
