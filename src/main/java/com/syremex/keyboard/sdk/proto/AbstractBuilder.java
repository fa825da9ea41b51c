/*
 * Builds messages copy-on-write over a working instance that starts from an immutable default.
 * Writers check whether the instance is frozen and, if so, merge it into a fresh object from the
 * default's dynamicMethod(4) before writing. buildPartial freezes the working instance in place
 * and returns that same object, so the next write copies instead of altering a message already
 * handed out.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.errors.MessageNotInitializedException;
import java.io.IOException;

public abstract class AbstractBuilder extends AbstractMessageLite {
    /**
     * Must be immutable, which the constructor checks; every fresh working copy is made from it.
     */
    public final GeneratedMessage defaultInstance;
    /**
     * Shared with any message returned by buildPartial; the writers here check isMutable before
     * changing it.
     */
    public GeneratedMessage instance;

    public AbstractBuilder(GeneratedMessage generatedMessage) {
        this.defaultInstance = generatedMessage;
        if (generatedMessage.isMutable()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.instance = (GeneratedMessage) generatedMessage.dynamicMethod(4);
    }

    public final AbstractBuilder mergeFrom(GeneratedMessage generatedMessage) {
        // Merging the default adds nothing, so it returns without copying a frozen instance.
        if (this.defaultInstance.equals(generatedMessage)) {
            return this;
        }
        if (!this.instance.isMutable()) {
            GeneratedMessage generatedMessage2 = (GeneratedMessage) this.defaultInstance.dynamicMethod(4);
            GeneratedMessage generatedMessage3 = this.instance;
            SchemaRegistry.INSTANCE.schemaFor(generatedMessage2.getClass()).mergeFrom(generatedMessage2, generatedMessage3);
            this.instance = generatedMessage2;
        }
        GeneratedMessage generatedMessage4 = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(generatedMessage4.getClass()).mergeFrom(generatedMessage4, generatedMessage);
        return this;
    }

    public final GeneratedMessage build() {
        GeneratedMessage generatedMessageBuildPartial = buildPartial();
        // A partial result that fails this check is not returned, but the working instance stays
        // frozen, since buildPartial already froze it.
        if (GeneratedMessage.isInitialized(generatedMessageBuildPartial, true)) {
            return generatedMessageBuildPartial;
        }
        throw new MessageNotInitializedException();
    }

    @Override
    public final Object clone() {
        AbstractBuilder builder = (AbstractBuilder) this.defaultInstance.dynamicMethod(5);
        // The clone shares the frozen instance with this builder; whichever writes next copies it
        // first, so neither sees the other's changes.
        builder.instance = buildPartial();
        return builder;
    }

    public final GeneratedMessage buildPartial() {
        if (this.instance.isMutable()) {
            this.instance.makeImmutable();
        }
        return this.instance;
    }

    // Replaces a frozen instance with a mutable copy before writing to it.
    public final void ensureMutable() {
        if (this.instance.isMutable()) {
            return;
        }
        GeneratedMessage generatedMessage = (GeneratedMessage) this.defaultInstance.dynamicMethod(4);
        GeneratedMessage generatedMessage2 = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(generatedMessage.getClass()).mergeFrom(generatedMessage, generatedMessage2);
        this.instance = generatedMessage;
    }

    public final void mergeFromBytes(byte[] bArr, int i, EmptyRegistry emptyRegistry) throws InvalidProtocolException {
        ensureMutable();
        try {
            // Only the first i bytes, from offset 0, are parsed into the working instance.
            SchemaRegistry.INSTANCE.schemaFor(this.instance.getClass()).mergeFrom(this.instance, bArr, 0, i, new ValueHolder(emptyRegistry));
        } catch (InvalidProtocolException e) {
            throw e;
        } catch (IndexOutOfBoundsException unused) {
            throw InvalidProtocolException.truncatedMessage();
        } catch (IOException e2) {
            throw new RuntimeException("Reading from byte array should not throw IOException.", e2);
        }
    }
}
