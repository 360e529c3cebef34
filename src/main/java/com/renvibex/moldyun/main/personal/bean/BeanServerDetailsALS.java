/*
 * Holds a server-details response: a numeric code and message beside one DataBean that groups a
 * server's CPU, RAM, disk list, addresses, names, status, update time and version list. The nested
 * CpuBean, RamBean and DisksBean are plain getter and setter holders reached only through
 * DataBean. They match the nested types of BeanServerListALS field for field but are distinct
 * classes, so an object of one can't be assigned to the other's type. The only logic is getStatus,
 * which maps a missing status to -1.
 */
package com.renvibex.moldyun.main.personal.bean;

import java.util.List;

/**
 * 服务器详情
 */
public class BeanServerDetailsALS {

  /**
   * Primitive int, so it reads 0 until setCode runs.
   */
  private int code;
  /**
   * Stays null until setData is called, so getData callers must check it before reading any server
   * field.
   */
  private DataBean data;
  private String message;

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public static class DataBean {

    private CpuBean cpu;
    private String entityName;
    private String innerIp;
    private String network;
    private String outerIp;
    private RamBean ram;
    private String serverApp;
    private String serverName;
    /**
     * Boxed Integer rather than int so an absent value can stay null; getStatus then reports it as
     * -1.
     */
    private Integer status;
    private String updateTime;
    /**
     * Null until setDisks runs; getDisks hands back this same list object.
     */
    private List<DisksBean> disks;
    /**
     * Primitive, so an absent value reads as 0 rather than null, unlike status.
     */
    private int validFlag;
    //更新版本号
    private List<String> newVersionNos;

    public List<String> getNewVersionNos() {
      return newVersionNos;
    }

    public void setNewVersionNos(List<String> newVersionNos) {
      this.newVersionNos = newVersionNos;
    }

    public CpuBean getCpu() {
      return cpu;
    }

    public void setCpu(CpuBean cpu) {
      this.cpu = cpu;
    }

    public String getEntityName() {
      return entityName;
    }

    public void setEntityName(String entityName) {
      this.entityName = entityName;
    }

    public String getInnerIp() {
      return innerIp;
    }

    public void setInnerIp(String innerIp) {
      this.innerIp = innerIp;
    }

    public String getNetwork() {
      return network;
    }

    public void setNetwork(String network) {
      this.network = network;
    }

    public String getOuterIp() {
      return outerIp;
    }

    public void setOuterIp(String outerIp) {
      this.outerIp = outerIp;
    }

    public RamBean getRam() {
      return ram;
    }

    public void setRam(RamBean ram) {
      this.ram = ram;
    }

    public String getServerApp() {
      return serverApp;
    }

    public void setServerApp(String serverApp) {
      this.serverApp = serverApp;
    }

    public String getServerName() {
      return serverName;
    }

    public void setServerName(String serverName) {
      this.serverName = serverName;
    }

    /**
     * Unboxes status, returning -1 when it is null: setStatus(null) gives -1 and setStatus(2)
     * gives 2. A stored -1 and a missing value look the same to callers.
     */
    public int getStatus() {
      return status == null ? -1 : status;
    }

    /**
     * Accepts null, which getStatus then reports as -1.
     */
    public void setStatus(Integer status) {
      this.status = status;
    }


    public String getUpdateTime() {
      return updateTime;
    }

    public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
    }

    public int getValidFlag() {
      return validFlag;
    }

    public void setValidFlag(int validFlag) {
      this.validFlag = validFlag;
    }

    public List<DisksBean> getDisks() {
      return disks;
    }

    public void setDisks(List<DisksBean> disks) {
      this.disks = disks;
    }

    /**
     * CPU part of the details; cpuRate is a float and reads 0 when unset.
     */
    public static class CpuBean {

      private String cpuInfo;
      private float cpuRate;

      public String getCpuInfo() {
        return cpuInfo;
      }

      public void setCpuInfo(String cpuInfo) {
        this.cpuInfo = cpuInfo;
      }

      public float getCpuRate() {
        return cpuRate;
      }

      public void setCpuRate(float cpuRate) {
        this.cpuRate = cpuRate;
      }
    }

    /**
     * Memory part: ramFree and ramTotal are whole ints while ramUsed is a float, so it can hold a
     * fractional value.
     */
    public static class RamBean {

      private int ramFree;
      private int ramTotal;
      private float ramUsed;

      public int getRamFree() {
        return ramFree;
      }

      public void setRamFree(int ramFree) {
        this.ramFree = ramFree;
      }

      public int getRamTotal() {
        return ramTotal;
      }

      public void setRamTotal(int ramTotal) {
        this.ramTotal = ramTotal;
      }

      public float getRamUsed() {
        return ramUsed;
      }

      public void setRamUsed(float ramUsed) {
        this.ramUsed = ramUsed;
      }
    }

    /**
     * One disk entry.
     */
    public static class DisksBean {

      private int diskFree;
      private String diskName;
      private int diskTotal;
      private float diskUsed;
      /**
       * Each disk entry carries its own serverId; DataBean in this class has no serverId field of
       * its own.
       */
      private long serverId;

      public int getDiskFree() {
        return diskFree;
      }

      public void setDiskFree(int diskFree) {
        this.diskFree = diskFree;
      }

      public String getDiskName() {
        return diskName;
      }

      public void setDiskName(String diskName) {
        this.diskName = diskName;
      }

      public int getDiskTotal() {
        return diskTotal;
      }

      public void setDiskTotal(int diskTotal) {
        this.diskTotal = diskTotal;
      }

      public float getDiskUsed() {
        return diskUsed;
      }

      public void setDiskUsed(float diskUsed) {
        this.diskUsed = diskUsed;
      }

      public long getServerId() {
        return serverId;
      }

      public void setServerId(long serverId) {
        this.serverId = serverId;
      }
    }
  }
}
