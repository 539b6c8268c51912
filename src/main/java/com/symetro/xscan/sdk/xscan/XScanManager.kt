package com.symetro.xscan.sdk.xscan

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import com.symetro.xscan.sdk.R
import com.symetro.xscan.sdk.helpers.Helpers
import com.symetro.xscan.sdk.nlsdk.NLDevice
import com.symetro.xscan.sdk.nlsdk.NLDeviceStream
import com.symetro.xscan.sdk.settings.model.SettingsManager
import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat
import com.symetro.xscan.sdk.xscan.broadcastReceiver.UsbBroadcastReceiver
import com.symetro.xscan.sdk.xscan.scanner.Audio
import com.symetro.xscan.sdk.xscan.scanner.IScannerOption
import com.symetro.xscan.sdk.xscan.scanner.ScanningAlert
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * XScanManager is the core class for settings the short range scanner. It allows the developer
 * to interact with scanning hardware and all available options.
 * @param context : Context, context of current app
 * @param listener : XScanListener allow app to deal with scan result
 */
class XScanManager(private val context: Context, private val listener: XScanListener) : NLDeviceStream.NLUsbListener {
    private var settingsManager: SettingsManager
    private var nlDeviceStream: NLDeviceStream
    private var audio : Audio
    private var observable = Observable.create<Int> { it.onNext(1) }
    private var usbPlugObserver = Consumer<Int> { close() }
    val actionUsbPermission = "com.android.example.USB_PERMISSION"
    private lateinit var usbManager: UsbManager
    private lateinit var usbBroadcastReceiver : BroadcastReceiver
    private lateinit var usbFilter : IntentFilter
    private var configList = mutableListOf<String>()
    var xScanConnected = false
    private var idEnterprise = ""
    private var licenceKey = ""
    private var xScanSerialNumber = ""
    private var trackingEnable = false
    private var packageNameTracking  = ""

    private lateinit var scanningAlert : ScanningAlert
    init {
        settingsManager = SettingsManager()
        nlDeviceStream = NLDevice(NLDeviceStream.DevClass.DEV_CDC)
        audio = Audio()
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    /**
     * Method used to initialize the settings when scanning
     * @param disconnectedBeep : Boolean, Active the audio notification when scanner is disconnected
     * @param scanBeep : Boolean, Active the audio notification when user is scanning
     * @param connectBeep : Boolean, Active the audio notification when scanner is connected
     * @param showToast : Boolean, Active the visual notification using toast
     * @param vibration : Boolean, Active the vibration
     * @param autoConnect : Boolean, if true, activate the possibility to connect the scanner
     * without pushing the scan button
     */
    fun initialize(disconnectedBeep : Boolean = true, scanBeep: Boolean = true, connectBeep: Boolean = true, showToast: Boolean = true, vibration: Boolean = true, autoConnect: Boolean){
        usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        usbFilter = IntentFilter(actionUsbPermission)
        usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        Log.i("XSCANSDK", ""+ Build.VERSION.SDK_INT)
        // The receiver holds no state of its own, so one registration serves every later call.
        if(autoConnect && !::usbBroadcastReceiver.isInitialized){
            usbBroadcastReceiver = UsbBroadcastReceiver(this)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Log.i("XSCANSDK", "RECEIVER_NOT_EXPORTED")
                    context.registerReceiver(usbBroadcastReceiver, usbFilter, Context.RECEIVER_NOT_EXPORTED)
                }
                else {
                    Log.i("XSCANSDK", "NON EXPORTED")
                    context.registerReceiver(usbBroadcastReceiver, usbFilter)

                }

        }

        scanningAlert = ScanningAlert()

        setSongMode(disconnectedBeep, scanBeep, connectBeep)
        setMessageMode(showToast)
        setVibrationMode(vibration)
    }

    /**
     * Method used to active or disable the song mode
     * @param disconnectedBeep : Boolean, Active the audio notification when scanner is disconnected
     * @param scanBeep : Boolean, Active the audio notification when user is scanning
     * @param connectBeep : Boolean, Active the audio notification when scanner is connected
     */
    fun setSongMode(disconnectedBeep : Boolean = true, scanBeep: Boolean = true, connectBeep: Boolean = true) {
        scanningAlert.disconnectBeep = disconnectedBeep
        scanningAlert.scanBeep = scanBeep
        scanningAlert.connectBeep = connectBeep
    }

    /**
     * Method used to active or disable the visual alert when read value.
     * @param showToast : Boolean, Active the visual notification using toast
     */
    fun setMessageMode(showToast: Boolean){
        scanningAlert.showToast = showToast
    }

    /**
     * Method used to active or disable the vibration when read value.
     * @param vibration: Boolean, Active the vibration
     */
    fun setVibrationMode(vibration: Boolean){
        scanningAlert.vibration = vibration
    }

    @RequiresApi(Build.VERSION_CODES.S)
    /**
     * Method used to connect the scanner.
     */
    fun connect() : Boolean {
        if (!hasDeviceConnected()) return false
        return nlDeviceStream.open(context, this)
    }

    /**
     * Method used to know the scanner state connection.
     */
    fun isConnected() : Boolean{
        return nlDeviceStream.isOpen
    }

    /**
     * Method used to know the scanner information
     */
    fun getDeviceInfo() : String?{
        if(isConnected()) {
            return nlDeviceStream.deviceInformation
        }
        return null
    }

    /**
     * Method used to close the connexion with the scanner
     */
    fun close(){
        if(nlDeviceStream.isOpen) nlDeviceStream.close()
    }

    /**
     * Method used to set or change the usage tracking configuration
     */
    fun setUsageTrackingEnable(activated: Boolean, enterpriseId: String, licenceKey: String, context : Context) : Boolean {
        val deviceInfo = getDeviceInfo()
        deviceInfo?.let { value ->
            val pattern = "[A-Z0-9]{6,12}"
            val regex = Regex(pattern)
            xScanSerialNumber = regex.findAll(value).iterator().next().next()!!.value
            trackingEnable = activated
            idEnterprise = enterpriseId
            this.licenceKey = licenceKey
            packageNameTracking = context.packageName

            Log.i("SDK","xScanSerialNumber : "+xScanSerialNumber+ " trackingEnable:"+trackingEnable+ " idEnterprise:" +idEnterprise + " packageNameTracking:" +packageNameTracking)
            return true
        }
        return false
    }

    /**
     * Method used to broadcast the scan usage event
     */
    private fun sendAnalytics(){
        if (trackingEnable && idEnterprise.isNotEmpty() && licenceKey.isNotEmpty()) {
            try {
                val myIntent = Intent().apply {
                    action = "com.symetro.xscan.action.HANDLE_SCAN_EVENT"
                    putExtra("com.symetro.xscan.serial_number", xScanSerialNumber)
                    putExtra("com.symetro.xscan.source_application", packageNameTracking)
                    putExtra("com.symetro.xscan.enterprise_id", idEnterprise)
                    putExtra("com.symetro.xscan.enterprise_licence", licenceKey)
                }
                context.sendBroadcast(myIntent)
                Log.e("SDK","has send intent")
            } catch (e: Exception) {
                Log.e("SDK",e.message.toString())
                Log.e("SDK",e.stackTrace.toString())
            }
        }else{
            Log.e("SDK","wrong configuration intent analytics")
        }
    }

    /**
     * Method for start the scanner
     */
    fun startScan() : Boolean{
        if(isConnected() && nlDeviceStream.startScan()){
            return true
        }else if (scanningAlert.showToast){
            val message = context.resources.getString(R.string.sdk_xscan_connection_taken)
            Helpers.makeToast(message,context)
        }
        return false
    }

    /**
     * Method used to know if scanner is connected or not
     */
    private fun hasDeviceConnected(): Boolean{
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val deviceList: HashMap<String, UsbDevice> = usbManager.deviceList
        return deviceList.isNotEmpty() && checkUsbDeviceIsXScan()
    }

    /**
     * Method used to ensure connected device is not another one
     */
    fun checkUsbDeviceIsXScan() : Boolean {
        val usbDeviceHashMap = usbManager.deviceList
        var connected = false
        for (item in usbDeviceHashMap) {
            val usbDevice = item.value
            Log.e(
                "UsbService",
                "Product Name: " + usbDevice.productName + " / Manufacturer Name: " + usbDevice.manufacturerName
            )

            if (usbDevice.productName?.startsWith("NLS-N1-ER") == true) {
                if (usbDevice.manufacturerName == "Newland Auto-ID") {
                    connected = true
                }
            }
        }
        return connected
    }

    @SuppressLint("CheckResult")
    /**
     * Method used to know when scanner is connected or disconnected
     */
    override fun actionUsbPlug(event: Int) {
        if (event != 1){
            observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(usbPlugObserver)
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    /**
     * Method used to get the scan result
     */
    override fun actionUsbRecv(recvBuff: ByteArray?, len: Int) {
        recvBuff?.let{
            onScanResult(String(it, 0, len))
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    /**
     * Method used to restart the buzzer, the vibration.
     */
    fun playAlert(action: ScanningAlert.Actions) {
        scanningAlert.action = action
        audio.playAlert(scanningAlert, context)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    /**
     * Method used when scan finish to notify listener
     */
    private fun onScanResult(code: String){
        if (code.isEmpty()){
            return
        }
        scanningAlert.action = ScanningAlert.Actions.Scan
        audio.playAlert(scanningAlert, context)
        listener.onScanResult(code)
        sendAnalytics()
    }

    @RequiresApi(Build.VERSION_CODES.S)
    /**
     * Method used to apply a list of barcode format, scan option and extra params thanks to JSON imput
     * @param json :String, JSON format
     */
    fun applyConfigNewLandFromJSON(json : String) : Boolean{
        try{
            val jsonObject = JSONObject(json)
            if(jsonObject.has("barcodeFormats") && jsonObject.has("scannerOptions") && jsonObject.has("commands")){

                Log.i("SDK",jsonObject.toString() )
                val listCommands = mutableListOf<String>()

                if (jsonObject.has("commands")){
                    val extraParams = JSONObject(jsonObject.get("commands").toString())
                    val keys = extraParams.keys()
                    while (keys.hasNext()){
                        val key = keys.next()
                        if(key.equals("FACDEF")|| key.equals("CUSDEF"))
                            listCommands.add(key)
                        else
                            listCommands.add(key+extraParams.get(key))
                    }
                }

                if (jsonObject.has("barcodeFormats")){
                    val barcodeFormats = jsonObject.getJSONObject("barcodeFormats")
                    val keys = barcodeFormats.keys()
                    while (keys.hasNext()){

                        val key = keys.next()
                        listCommands.add(key+barcodeFormats.get(key))
                    }
                }
                Log.i("SDK","finish Barcodes"  )
                if (jsonObject.has("scannerOptions")){
                    val scannerOptions = jsonObject.getJSONObject("scannerOptions")
                    val keys = scannerOptions.keys()
                    while (keys.hasNext()){
                        val key = keys.next()
                        listCommands.add(key+scannerOptions.get(key))
                    }
                }

                setMultiCommands(listCommands)
                return true
            }

        }catch (e : java.lang.Exception){
            Log.i("SDK",e.message.toString() )
            Log.i("SDK",e.stackTrace.toString() )
        }
        return false
    }

    /**
     * Method used to Generate JSON with Scan Config
     * @param listBarcode : List<IBarcodeFormat>, list of barcoce formats
     * @param listScanner : List<IScannerOption>, list of scan options
     * @param commands : List<String>, list of extra commands
     */
    fun generateJSON(listBarcode : List<IBarcodeFormat>, listScanner : List<IScannerOption>, commands : List<String>): String{
        configList.clear()
        val xtrackConfig = JSONObject()
        val barcodeFormatsJSON = JSONObject()
        listBarcode.forEach {
            val command = Helpers.separateStringOfInt(it.enableCommand)
            barcodeFormatsJSON.put(command.command,command.commandValue)
        }
        xtrackConfig.put("barcodeFormats",barcodeFormatsJSON)
        val scannerOptionsJSON = JSONObject()

        listScanner.forEach {
            val command = Helpers.separateStringOfInt(it.enableCommand)
            scannerOptionsJSON.put(command.command,command.commandValue)
        }
        xtrackConfig.put("scannerOptions",scannerOptionsJSON)

        val commandsJSON = JSONObject()
        commands.forEach {
            // FACDEF and CUSDEF carry no value: applyConfigNewLandFromJSON sends their key alone.
            if(it.equals("FACDEF")|| it.equals("CUSDEF")) {
                commandsJSON.put(it, "")
                return@forEach
            }
            val command = Helpers.separateStringOfInt(it)
            commandsJSON.put(command.command,command.commandValue)
        }
        xtrackConfig.put("commands",commandsJSON)
        return xtrackConfig.toString()

    }

    /**
     * Method used to generate qr code imaeg
     * @param source : String, value that we want to translate into a qr code
     * @param width : Int, requested image width
     * @param height : Int, requested image height
     */
    fun generateQrCodeAsBitmap(source: String?, width: Int, height: Int): Bitmap? {
        val result: BitMatrix = QRCodeWriter().encode(
            source,
            BarcodeFormat.QR_CODE,
            width,
            height
        )
        val w = result.width
        val h = result.height
        val pixels = IntArray(w * h)
        var offset: Int
        for (y in 0 until h) {
            offset = y * w
            for (x in 0 until w) {
                pixels[offset + x] = if (result.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /**
     * Method used to active or disable the barcode formats
     * @param listBarcode : List<IBarcodeFormat>, barcode formats to apply
     */
    fun setBarcodeFormatEnable(listBarcode: List<IBarcodeFormat>){
        settingsManager.setBarcodeFormatEnable(nlDeviceStream, listBarcode)
    }

     /**
     * Method used to active  or disable the scanner option
     * @param listScannerOptions : List<IScannerOption>, scanner options to apply
     */
    fun setScannerOptionEnable(listScannerOptions: List<IScannerOption>){
        settingsManager.setScannerOptionEnable(nlDeviceStream, listScannerOptions)
    }

    /**
     * Method used to insert a list of commands
     * @param listBarcodeFormat : List<String>, list of commands
     */
    fun setMultiCommands(listBarcodeFormat: List<String>){
        settingsManager.setMultiCommands(nlDeviceStream, listBarcodeFormat)
    }


}
