/*
 * Pools fixed 64 KiB byte allocations. allocate pops the top entry of availableArrays or creates a
 * new one, and it counts every allocation it hands out. trim nulls pooled entries beyond what
 * targetBufferSize still needs, and setTargetBufferSize and reset call it when the target shrinks.
 * Every method is synchronized on the allocator.
 */
package upstream;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.upstream.Allocation;

import java.util.Arrays;

public final class DefaultAllocator {
    public Allocation[] availableArrays;
    public int availableCount;
    public int allocatedCount;
    public int targetBufferSize;
    public final int individualAllocationSize;
    public final boolean recyclingEnabled;

    public DefaultAllocator() {
        this.recyclingEnabled = true;
        this.individualAllocationSize = 65536;
        this.availableCount = 0;
        // Starts with room for 100 pooled entries; allocate doubles this when allocatedCount
        // passes the length.
        this.availableArrays = new Allocation[100];
    }

    public final synchronized Allocation allocate() {
        Allocation allocation;
        this.allocatedCount++;
        int count = this.availableCount;
        if (count > 0) {
            Allocation[] arrays = this.availableArrays;
            int newCount = count - 1;
            this.availableCount = newCount;
            allocation = arrays[newCount];
            allocation.getClass();
            // Clearing the slot leaves the pool with no reference to an allocation now in use.
            this.availableArrays[this.availableCount] = null;
        } else {
            allocation = new Allocation(new byte[this.individualAllocationSize], 0);
            int allocated = this.allocatedCount;
            Allocation[] currentArrays = this.availableArrays;
            int length = currentArrays.length;
            if (allocated > length) {
                // For example, the 101st allocation from an empty pool grows the array from 100 to
                // 200 slots.
                this.availableArrays = (Allocation[]) Arrays.copyOf(currentArrays, length * 2);
            }
        }
        return allocation;
    }

    public final synchronized void reset() {
        if (this.recyclingEnabled) {
            // With a target of 0, trim computes max(0, 0 - allocatedCount) = 0 and empties the
            // pool.
            setTargetBufferSize(0);
        }
    }

    public final synchronized void setTargetBufferSize(int targetBufferSize) {
        // Only a lower target triggers trim; raising it leaves the pool as it is.
        boolean shrinking = targetBufferSize < this.targetBufferSize;
        this.targetBufferSize = targetBufferSize;
        if (shrinking) {
            trim();
        }
    }

    public final synchronized void trim() {
        // Keeps just enough pooled entries to reach the target: 200000 bytes needs ceil(200000 /
        // 65536) = 4 allocations, and with 1 handed out, 3 pooled entries stay and the rest are
        // nulled.
        int max = Math.max(0, Util.ceilDivide(this.targetBufferSize, this.individualAllocationSize) - this.allocatedCount);
        if (max >= this.availableCount) {
            return;
        }
        Arrays.fill(this.availableArrays, max, this.availableCount, (Object) null);
        this.availableCount = max;
    }
}
